package app.main;

import br.com.velnodor.ajudaai.ui.MainActivity;

/**
 * Coroutine body that logs ad_show_fail, with no parameters, through the view model's analytics
 * instance and does nothing else.
 */
public final class AdShowFailLogger extends T6.j_2 implements a7.e_2 {
    public final MainActivity activity;

    public AdShowFailLogger(MainActivity activity, R6.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new AdShowFailLogger(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdShowFailLogger) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 listener = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        int defaultValue = MainActivity.defaultValue;
        this.activity.getMainViewModel().getFirebaseAnalytics().logEvent("ad_show_fail", null);
        return N6.A_2.a;
    }
}
