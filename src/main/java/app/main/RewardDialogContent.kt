package app.main

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.subscription.TicketEndAction
import app.subscription.TicketEndDismissJob
import app.subscription.TicketEndOptionJob
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The reward offer's watch button (kind 0): the offer closes, the choice is logged
 * (DialogAdYesLogger) and the rewarded ad is shown, or loaded first and then shown.
 */
internal class RewardDialogContent(private val activity: MainActivity, @Suppress("unused") private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        TextButton(onClick = {
            val viewModel = activity.mainViewModel
            viewModel.setAdRequested(false)
            viewModel.viewModelScope.launch(block = DialogAdYesLogger(2, null) as suspend CoroutineScope.() -> Unit)
            activity.lifecycleScope.launch { ShowRewardedAdCoroutine(activity).execute() }
        }) {
            Text(stringResource(R.string.watch_ad_button))
        }
    }
}

/**
 * The notice that a question found no tickets left: premium (TicketEndAction), a rewarded ad
 * (TicketEndOptionJob, then the ad) or closing it (TicketEndDismissJob).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun TicketEndNotice(activity: MainActivity) {
    val viewModel = activity.mainViewModel
    val dismiss = {
        viewModel.setNotified(false)
        viewModel.viewModelScope.launch(block = TicketEndDismissJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
        Unit
    }
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(stringResource(R.string.ticket_end_title)) },
        text = { Text(stringResource(R.string.ticket_end_message)) },
        confirmButton = {
            TextButton(onClick = {
                viewModel.viewModelScope.launch(block = TicketEndAction(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }) {
                Text(stringResource(R.string.subscribe))
            }
            TextButton(onClick = {
                viewModel.viewModelScope.launch(block = TicketEndOptionJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
                activity.lifecycleScope.launch { ShowRewardedAdCoroutine(activity).execute() }
            }) {
                Text(stringResource(R.string.watch_ad_button))
            }
        },
        dismissButton = {
            TextButton(onClick = dismiss) {
                Text(stringResource(R.string.close))
            }
        }
    )
}
