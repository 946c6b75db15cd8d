/*
 * Asks in a short snackbar whether to close, runs factory0 only when the "yes, close" action is
 * tapped, and then always resets the trial-ended flag.
 */
package app.ads

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.tabs.ScreenFactories
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

suspend fun confirmCancel(loaderLabel: Context, dialogs: SnackbarHostState, callbacks: ScreenFactories, viewModel: MainViewModel) {
    when (dialogs.showSnackbar(
        loaderLabel.getString(R.string.close_dialog), loaderLabel.getString(R.string.yes_close),
        duration = SnackbarDuration.Short
    )) {
        SnackbarResult.Dismissed -> {}
        // A Dismissed result, including a timeout, skips this call.
        SnackbarResult.ActionPerformed -> callbacks.factory0.invoke()
    }
    viewModel.setTrialEnded(false)
}
