package app.viewmodel2

import app.subscription.ProfileSection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The end of DeleteAccountFlow's local reset, as deleteUserData ends its own: back to the start section, the
 * paywall hidden and the "data deleted" notice shown.
 */
class FinishDeletionTask(private val viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.run {
        showStoreDialog(ProfileSection.INICIO)
        setPaywallVisible(false)
        updateUserStateFlag(true)
    }
}
