package app.main

import app.viewmodel2.MainViewModel
import app.viewmodel2.ResetFlagState
import br.com.velnodor.ajudaai.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The rewarded ad's steps under the names that their callers give them.

/** AdsInitializer in the form that withContext takes. */
@Suppress("UNCHECKED_CAST")
fun AdsInitialization(activity: MainActivity, completion: Continuation<Unit>?) =
    AdsInitializer(activity, completion) as suspend CoroutineScope.() -> Any?

/** The listener told of a shown ad's reward: ConsentRewardListener adds the tickets. */
typealias RewardEarnedListener = ConsentRewardListener

/** The ad failed to show: AdShowFailLogger logs it. */
internal class AdShowFailedCoroutine(private val activity: MainActivity) {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute() = coroutineScope {
        (AdShowFailLogger(activity, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}

/** Whether a rewarded ad is being loaded to be shown (showLoadingAd). */
var MainViewModel.welcomeShown: Boolean
    get() = mainState.value.showLoadingAd
    set(value) {
        ResetFlagState(null, this, value).invokeSuspend(Unit)
    }

/** The filter flag that the ad clears before it shows (isFilterActive). */
var MainViewModel.filterActive: Boolean
    get() = mainState.value.isFilterActive
    set(value) = setFilterActive(value)
