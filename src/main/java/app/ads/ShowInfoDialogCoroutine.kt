/*
 * Shows a short snackbar asking about continuing without saving and then resets the trial-ended
 * flag.
 */
package app.ads

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

suspend fun showInfoDialog(loaderLabel: Context, dialogs: SnackbarHostState, viewModel: MainViewModel) {
    // The result is not checked, so tapping the close action does the same as letting the snackbar
    // time out.
    dialogs.showSnackbar(
        loaderLabel.getString(R.string.want_to_continue_without_save),
        loaderLabel.getString(R.string.dialog_error_button_close), duration = SnackbarDuration.Short
    )
    viewModel.setTrialEnded(false)
}
