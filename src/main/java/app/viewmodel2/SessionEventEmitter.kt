/*
 * Emits ShowSnackBarSupport with the user id and email to paywallState, then sets trialEnded to
 * true.
 */
package app.viewmodel2

import app.main.ShowSnackBarSupport

internal class SessionEventEmitter(
    private val viewModel: MainViewModel,
    private val userId: String,
    private val email: String
) {
    suspend fun execute() {
        viewModel.paywallState.emit(ShowSnackBarSupport(userId, email))
        viewModel.setTrialEnded(true)
    }
}
