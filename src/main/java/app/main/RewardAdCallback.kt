/*
 * Responds to the rewarded ad's full-screen events. Both dismissal and failure drop the activity's
 * rewardedAd reference, because a shown ad cannot be reused. Dismissal then reloads through
 * ResetAdStateCoroutine on the main thread. Failure clears welcomeShown, sends the no-rewarded-ad
 * message through the view model and launches AdShowFailedCoroutine.
 */
package app.main

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.viewmodel2.SendNameContinuation
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RewardAdCallback(private val activity: MainActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {

        activity.rewardedAd = null
        activity.lifecycleScope.launch(Dispatchers.Main) { ResetAdStateCoroutine(activity).execute() }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.rewardedAd = null
        activity.mainViewModel.welcomeShown = false
        val viewModel = activity.mainViewModel
        val message = activity.getString(R.string.error_no_rewarded_ad)
        // The message job and AdShowFailedCoroutine run on different scopes, so their order is not
        // fixed.
        viewModel.viewModelScope.launch { SendNameContinuation(viewModel, message).execute() }
        activity.lifecycleScope.launch { AdShowFailedCoroutine(activity).execute() }
    }

    override fun onAdShowedFullScreenContent() {
        // Only the flag is cleared here; the ad reference stays until dismissal or failure.
        activity.mainViewModel.welcomeShown = false
    }
}
