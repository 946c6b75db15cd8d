/*
 * Shows a short error snackbar with a close action and then resets the trial-ended flag, whatever
 * the result.
 */
package app.ads

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

suspend fun showErrorDialog(loaderLabel: Context, dialogs: SnackbarHostState, viewModel: MainViewModel) {
    dialogs.showSnackbar(
        loaderLabel.getString(R.string.error_loading_problem), loaderLabel.getString(R.string.dialog_error_button_close), duration = SnackbarDuration.Short
    )
    // The snackbar's result is ignored, so the flag is reset on tap, dismiss or timeout.
    viewModel.setTrialEnded(false)
}
