/*
 * Emits LoadingCompleteEvent and sets trialEnded only while mainState shows no snackbar; otherwise
 * it does nothing.
 */
package app.viewmodel2

import app.main.LoadingCompleteEvent

internal class LoadingCompleteEmitter(
    private val viewModel: MainViewModel
) {
    suspend fun execute() {
        if (!viewModel.mainState.value.isSnackbarShown) {
            viewModel.paywallState.emit(LoadingCompleteEvent)
            viewModel.setTrialEnded(true)
        }
    }
}
