package app.paywall;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs "open_privacy_paywall" with no parameters each time invokeSuspend runs.
 */
public final class OpenPrivacyLogger extends T6.j_2 implements a7.e_2 {
    public final FirebaseAnalytics analytics;

    public OpenPrivacyLogger(FirebaseAnalytics analytics, R6.d_2 continuation) {
        this.analytics = analytics;
        super(2, continuation);
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        // Each create returns a new instance that shares the same analytics object.
        return new OpenPrivacyLogger(analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenPrivacyLogger) create((l7.E_2) obj, (R6.d_2) obj2)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        analytics.logEvent("open_privacy_paywall", null);
        return N6.A_2.a;
    }
}
