package app.subscription;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Coroutine body that logs "gpt_init_error" with no parameters and finishes in one run.
 */
public final class GptInitErrorLogger extends T6.j_2 implements a7.e_2 {
    public final FirebaseAnalytics analytics;

    public GptInitErrorLogger(FirebaseAnalytics firebaseAnalytics, R6.d_2 continuation) {
        super(2, continuation);
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        // Each start gets a new instance sharing the same analytics object. The value argument is
        // ignored.
        return new GptInitErrorLogger(this.analytics, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GptInitErrorLogger) create((l7.E_2) scope, (R6.d_2) continuation)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        this.analytics.logEvent("gpt_init_error", null);
        return N6.A_2.a;
    }
}
