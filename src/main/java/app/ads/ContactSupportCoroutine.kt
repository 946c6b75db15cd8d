/*
 * Shows the support event's message in a long snackbar with a "contact now" action. Tapping the
 * action opens a feedback email and logs an analytics event. Either way, the trial-ended flag is
 * reset afterwards.
 */
package app.ads

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.State
import app.main.ShowSnackBarSupport as ContactSupportEvent
import app.main.NavigationEvent
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

suspend fun contactSupport(event: NavigationEvent, loaderLabel: Context, dialogs: SnackbarHostState, scope: CoroutineScope, viewModel: MainViewModel, subscriptionState: State<SubscriptionState>) {
    // The event must be a ShowSnackBarSupport, or the cast throws before any snackbar appears.
    when (dialogs.showSnackbar(
        (event as ContactSupportEvent).message, loaderLabel.getString(R.string.contact_now),
        duration = SnackbarDuration.Long
    )) {
        SnackbarResult.Dismissed -> {}
        SnackbarResult.ActionPerformed -> {
            // The email is launched as its own coroutine on scope, so the analytics call and the
            // flag reset do not wait for it.
            scope.launch { sendFeedbackEmail(loaderLabel, event, subscriptionState) }
            // Locale.ROOT keeps the event name the same on every device. For example, the error
            // "TIMEOUT" logs "support_error_timeout".
            viewModel.logAnalyticsEvent("support_error_${event.error.lowercase(Locale.ROOT)}")
        }
    }
    viewModel.setTrialEnded(false)
}
