/*
 * Emits SignOutEvent and sets trialEnded only while mainState shows no snackbar; otherwise it does
 * nothing.
 */
package app.viewmodel2

import app.main.SignOutEvent

internal class SignOutEventEmitter(
    private val viewModel: MainViewModel
) {
    suspend fun execute() {
        if (!viewModel.mainState.value.isSnackbarShown) {
            viewModel.paywallState.emit(SignOutEvent)
            viewModel.setTrialEnded(true)
        }
    }
}
