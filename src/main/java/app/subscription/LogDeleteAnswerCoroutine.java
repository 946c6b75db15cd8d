package app.subscription;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs "delete_answer" with a null parameter bundle. There is no suspension point, so the event is
 * sent during the first invokeSuspend.
 */
public final class LogDeleteAnswerCoroutine extends T6.j_2 implements a7.e_2 {
    public final FirebaseAnalytics analytics;

    public LogDeleteAnswerCoroutine(FirebaseAnalytics firebaseAnalytics, R6.d_2 continuation) {
        super(2, continuation);
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new LogDeleteAnswerCoroutine(this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        LogDeleteAnswerCoroutine coroutine = (LogDeleteAnswerCoroutine) create((l7.E_2) obj, (R6.d_2) completion);
        N6.A_2 unit = N6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        this.analytics.logEvent("delete_answer", null);
        return N6.A_2.a;
    }
}
