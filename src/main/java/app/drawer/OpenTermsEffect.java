package app.drawer;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a single analytics event and completes in one pass without suspending.
 */
public final class OpenTermsEffect extends T6.j_2 implements a7.e_2 {
    public final FirebaseAnalytics analytics;

    public OpenTermsEffect(FirebaseAnalytics analytics, R6.d_2 continuation) {
        super(2, continuation);
        this.analytics = analytics;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new OpenTermsEffect(analytics, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenTermsEffect) create((l7.E_2) coroutineScope, (R6.d_2) continuation)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(value);
        // A null bundle sends the event with no parameters. Firebase accepts event names of
        // letters, digits and underscores, starting with a letter.
        analytics.logEvent("open_terms", null);
        return N6.A_2.a;
    }
}
