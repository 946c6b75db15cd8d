package app.drawer;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Coroutine block that logs one analytics event and returns without suspending.
 */
public final class OpenTermsLogger extends T6.j_2 implements a7.e_2 {
    public final FirebaseAnalytics $analytics;

    public OpenTermsLogger(FirebaseAnalytics analytics, R6.d_2 continuation) {
        super(2, continuation);
        this.$analytics = analytics;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new OpenTermsLogger($analytics, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh block, and the result of invokeSuspend is discarded.
        OpenTermsLogger block = (OpenTermsLogger) create((l7.E_2) scope, (R6.d_2) continuation);
        N6.A_2 unit = N6.A_2.a;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        // The event is sent with no parameters.
        $analytics.logEvent("open_terms", null);
        return N6.A_2.a;
    }
}
