package app.historico.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Coroutine body that logs one copy_answer_saved event with no parameters and finishes without
 * suspending.
 */
public final class CopyAnswerLogger extends T6.j_2 implements a7.e_2 {
    public final FirebaseAnalytics analytics;

    public CopyAnswerLogger(FirebaseAnalytics analytics, R6.d_2 completion) {
        super(2, completion);
        this.analytics = analytics;
    }

    @Override
    public R6.d_2 create(Object value, R6.d_2 completion) {
        // Ignores value. Each run gets a new instance that shares the same analytics object.
        return new CopyAnswerLogger(analytics, completion);
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        return ((CopyAnswerLogger) create((l7.E_2) firstArg, (R6.d_2) secondArg))
                .invokeSuspend(N6.A_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        analytics.logEvent("copy_answer_saved", null);
        return N6.A_2.a;
    }
}
