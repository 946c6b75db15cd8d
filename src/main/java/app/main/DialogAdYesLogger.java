package app.main;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

/**
 * Coroutine body that only logs the dialog_ad_yes analytics event, with no parameters.
 */
public final class DialogAdYesLogger extends T6.j_2 implements a7.e_2 {
    public DialogAdYesLogger(int arity, R6.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        // Always rebuilt with arity 2, matching the two-argument invoke.
        return new DialogAdYesLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DialogAdYesLogger) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 listener = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("dialog_ad_yes", null);
        return N6.A_2.a;
    }
}
