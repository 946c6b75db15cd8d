/*
 * Reacts to the end of Mobile Ads setup by launching ActivityStartCoroutine for the held activity.
 * AdsInitializer passes an instance of this class to MobileAds.initialize, which calls
 * onInitializationComplete when setup ends. The status argument is not read, so the coroutine
 * starts whatever the reported adapter states are.
 */
package app.main;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import br.com.velnodor.ajudaai.ui.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(mainActivity);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The coroutine runs on the main dispatcher inside the activity's lifecycle scope, so it
        // is cancelled if the activity is destroyed before it finishes.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ActivityStartCoroutine(mainActivity, null));
    }
}
