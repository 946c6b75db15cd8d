package app.main;

import br.com.velnodor.ajudaai.ui.MainActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MainActivity mainActivity = this.activity;
        androidx.lifecycle.q_2 lifecycleScope = androidx.lifecycle.Y_2.h(mainActivity);
        s7.e_2 defaultDispatcher = l7.O_2.a;
        l7.G_2.z(lifecycleScope, q7.o_2.a, null, new ActivityStartCoroutine(mainActivity, null), 2);
    }
}
