/*
 * Reports an ad error by emitting ShowAdErrorAction on paywallEvents and then marking the trial
 * ended, but only while no snackbar is shown.
 */
package app.viewmodel2

import app.main.ShowAdErrorAction
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun sendNameContinuation(viewModel: MainViewModel, name: String) {
    if (viewModel.mainState.value.isSnackbarShown.not()) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.paywallEvents as MutableSharedFlow<Any>).emit(ShowAdErrorAction(name))
        viewModel.setTrialEnded(true)
    }
}

/** The form that RewardAdCallback runs when an ad fails to show. */
internal class SendNameContinuation(private val viewModel: MainViewModel, private val name: String) {
    suspend fun execute() = sendNameContinuation(viewModel, name)
}
