/*
 * Bridges consent handling to the ad flow: showAd launches ConsentAdsCoroutine for the held
 * activity. ConsentRewardListener calls showAd directly when ads can already be requested;
 * otherwise it hands the loader to the consent form callbacks.
 */
package app.main;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import br.com.velnodor.ajudaai.ui.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ConsentAdLoader implements g5.b_2 {
    public final MainActivity activity;

    public ConsentAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    public final void showAd() {
        MainActivity mainActivity = this.activity;
        // Tying the launch to the activity's lifecycle scope cancels the coroutine if the activity
        // is destroyed first.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(mainActivity);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // showAd returns without waiting for ConsentAdsCoroutine, which is launched on the main thread.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ConsentAdsCoroutine(mainActivity, null));
    }
}
