/*
 * Emits ShowSnackBarEvent with the user id and a duration to paywallState, then sets trialEnded to
 * true.
 */
package app.viewmodel2

import app.main.ShowSnackBarEvent
import androidx.compose.material3.SnackbarDuration as ToastDuration

/**
 * updatedUser is a SnackbarDuration, imported under the alias ToastDuration.
 */
internal class SessionUpdateEmitter(
    private val viewModel: MainViewModel,
    private val userId: String,
    private val updatedUser: ToastDuration
) {
    suspend fun execute() {
        viewModel.paywallState.emit(ShowSnackBarEvent(userId, updatedUser))
        viewModel.setTrialEnded(true)
    }
}
