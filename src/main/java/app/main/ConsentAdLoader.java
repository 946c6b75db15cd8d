package app.main;

import br.com.velnodor.ajudaai.ui.MainActivity;

public final class ConsentAdLoader implements g5.b_2 {
    public final MainActivity activity;

    public ConsentAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    public final void showAd() {
        MainActivity mainActivity = this.activity;
        androidx.lifecycle.q_2 lifecycleScope = androidx.lifecycle.Y_2.h(mainActivity);
        s7.e_2 defaultDispatcher = l7.O_2.a;
        // showAd returns without waiting for ConsentAdsCoroutine, which is launched on q7.o_2.a.
        l7.G_2.z(lifecycleScope, q7.o_2.a, null, new ConsentAdsCoroutine(mainActivity, null), 2);
    }
}
