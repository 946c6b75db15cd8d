/*
 * Shows an ad-error snackbar and marks the offline state as shown when its action is tapped. After
 * either result it resets the trial-ended flag.
 */
package app.ads

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.viewmodel2.MainViewModel
import app.main.NavigationEvent
import app.main.ShowAdErrorAction
import br.com.velnodor.ajudaai.R

suspend fun loadingResult(event: NavigationEvent, loaderLabel: Context, dialogs: SnackbarHostState, viewModel: MainViewModel) {
    // A NavigationEvent that is not a ShowAdErrorAction makes this cast throw before anything is
    // shown.
    when (dialogs.showSnackbar(
        (event as ShowAdErrorAction).message,
        loaderLabel.getString(R.string.ad_error_action),
        duration = SnackbarDuration.Short
    )) {
        SnackbarResult.Dismissed -> {}
        SnackbarResult.ActionPerformed -> viewModel.setOfflineShown(true)
    }
    viewModel.setTrialEnded(false)
}
