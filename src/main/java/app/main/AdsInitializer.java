package app.main;

import br.com.velnodor.ajudaai.ui.MainActivity;

import com.google.android.gms.ads.MobileAds;

public final class AdsInitializer extends T6.j_2 implements a7.e_2 {
    public final MainActivity activity;

    public AdsInitializer(MainActivity activity, R6.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        return new AdsInitializer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdsInitializer) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 listener = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        MainActivity mainActivity = this.activity;
        // Makes the body run at most once per activity instance. The flag is set before initialize
        // is called, so a call that throws is never retried.
        if (mainActivity.adsInitialized.get()) {
            return N6.A_2.a;
        }
        mainActivity.adsInitialized.set(true);
        try {
            // Exceptions from initialize are swallowed, and adsInitialized stays true.
            MobileAds.initialize(mainActivity.getApplicationContext(), new AdInitListener(mainActivity));
        } catch (Exception unused) {
        }
        return N6.A_2.a;
    }
}
