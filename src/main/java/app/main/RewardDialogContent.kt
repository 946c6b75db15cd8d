/*
 * Two overlays of the subscription flow: the body of the pending-payment notice and the dialog
 * shown when the tickets run out. The notice derives the plan id and original purchase date from
 * the premium entitlement. It passes those derived states to sendSupportEmail2, so their values
 * are read when the address is tapped. Each button of the dialog launches a suspend job object in
 * viewModelScope, cast to a block with a CoroutineScope receiver. Watching an ad also starts the
 * rewarded ad in the activity's lifecycleScope, so the ad is tied to the activity and the job to
 * the view model.
 */
package app.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.paywall.sendSupportEmail2
import app.subscription.TicketEndAction
import app.subscription.TicketEndDismissJob
import app.subscription.TicketEndOptionJob
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The payment-pending notice's content (kind 0): the store is still processing the payment; the support address
 * opens the pending subscription's e-mail (sendSupportEmail2) with the plan and the date of the premium entitlement.
 */
internal class RewardDialogContent(private val activity: MainActivity, @Suppress("unused") private val kind: Int) {
    @Composable
    operator fun invoke() {
        val viewModel = activity.mainViewModel
        val planState by viewModel.planStateFlow.collectAsStateWithLifecycle()
        // This is a single State that always holds the latest customer info. Because of it, the
        // derived states, which are remembered only once, still see new values.
        val customerInfo = rememberUpdatedState(planState.customerInfo)
        // Recomputed only when the customer info changes. It is null when there is no info or no
        // premium entitlement.
        val productName = remember { derivedStateOf { customerInfo.value?.entitlements?.get("premium")?.productPlanIdentifier } }
        val purchaseDate = remember { derivedStateOf { customerInfo.value?.entitlements?.get("premium")?.originalPurchaseDate } }
        // length is read inside the builder, where it equals the appended address alone, so the
        // underline spans the whole address.
        val supportEmail = buildAnnotatedString {
            append(stringResource(R.string.support_email))
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, length)
        }
        Column(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            Text(stringResource(R.string.subscription_card_status_pending), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.subscription_pending_message), Modifier.padding(vertical = 16.dp))
            Text(stringResource(R.string.to_send_email), style = MaterialTheme.typography.labelMedium)
            // Only the address text is tappable, not the rest of the notice.
            Text(
                supportEmail,
                Modifier.clickable { sendSupportEmail2(activity, viewModel, productName, purchaseDate) },
                style = MaterialTheme.typography.labelMedium
            )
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
    // Both outside dismissal and the Close button use this lambda: it clears the notified flag,
    // then launches the dismiss job. The trailing Unit makes the lambda return Unit instead of the
    // Job that launch returns.
    val dismiss = {
        viewModel.setNotified(false)
        viewModel.viewModelScope.launch(block = TicketEndDismissJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
        Unit
    }
    // No button hides the dialog by itself. It stays on screen for as long as the caller keeps
    // composing it.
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
