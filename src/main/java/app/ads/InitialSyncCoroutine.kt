/*
 * Shows the snackbar described by a ShowSnackBarEvent, with a cancel action label, and clears the
 * network-available flag once it ends. The class is itself a suspending function of a
 * CoroutineScope, so it can be passed anywhere such a block is launched.
 */
package app.ads

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.main.ShowSnackBarEvent
import app.main.NavigationEvent as UiEvent
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import br.com.velnodor.ajudaai.R

/** Shows the snackbar of a [ShowSnackBarEvent] and then clears the network flag. */
class InitialSyncCoroutine(
    private val request: UiEvent,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val sharedViewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the request is any other UiEvent.
        val event = request as ShowSnackBarEvent
        val message = event.message
        val duration = event.duration
        val string = context.getString(R.string.cancelar)
        val show = snackbarHostState.showSnackbar(
            message = message,
            actionLabel = string,
            duration = duration
        )
        // Both results lead to the same call, so the flag is cleared whether the user taps the
        // action or the snackbar is dismissed.
        when (show) {
            SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> sharedViewModel.setNetworkAvailable(false)
        }
    }
}
