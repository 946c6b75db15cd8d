package app.main

import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity

internal class ShowRewardedAdCoroutine(private val activity: MainActivity) {
    suspend fun execute() {
        // Shows only when an ad is loaded and none is on screen; otherwise the ad is dropped and
        // a new load requested.
        if (activity.rewardedAd != null && !activity.isAdShowing) {
            activity.mainViewModel.filterActive = false
            activity.rewardedAd?.fullScreenContentCallback = RewardAdCallback(activity)
            try {
                activity.rewardedAd?.show(activity, RewardEarnedListener(activity))
            } catch (e: Exception) {
                // rewardedAd stays set after a throw.
                activity.mainViewModel.showToast(activity.getString(R.string.error_no_rewarded_ad))
                activity.mainViewModel.welcomeShown = false
            }
        } else {
            activity.rewardedAd = null
            activity.mainViewModel.welcomeShown = true
            activity.rewardedAdRequested = true

            activity.loadConsentAndAds()
        }
    }
}
