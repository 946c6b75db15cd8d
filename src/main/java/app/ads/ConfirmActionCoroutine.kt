/*
 * Shows a short confirmation snackbar with an OK action, runs callbacks.onConfirm only if that
 * action is tapped, then resets the trial-ended flag.
 */
package app.ads

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.tabs.ScreenFactories
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

suspend fun confirmAction(loaderLabel: Context, dialogs: SnackbarHostState, callbacks: ScreenFactories, viewModel: MainViewModel) {
    when (dialogs.showSnackbar(
        loaderLabel.getString(R.string.action_confirm), loaderLabel.getString(R.string.ok),
        duration = SnackbarDuration.Short
    )) {
        SnackbarResult.Dismissed -> {}
        SnackbarResult.ActionPerformed -> callbacks.onConfirm.invoke()
    }
    // Runs after either result, so a dismissal or timeout also resets the flag.
    viewModel.setTrialEnded(false)
}
