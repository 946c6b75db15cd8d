package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import com.revenuecat.purchases.CustomerInfo

/**
 * Card content for a paused subscription: two labelled rows, a labelled column and a button that
 * opens the subscription in the Play Store so it can be resumed.
 */
@Composable
fun SubscriptionOptionsContent(
    viewModel2: MainViewModel,
    customerInfo: State<CustomerInfo?>,
    stateData1: String?,
    stateData2: String?,
    stateData3: String?
) {
    Column(modifier = Modifier.padding(16.dp)) {
        PlanInfoRow(R.string.plan_price_label, stateData1)
        Spacer(Modifier.height(8.dp))
        PlanInfoRow(R.string.plan_name_label, stateData2.toString())
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.subscription_cancellation_policy_label),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
        )
        Text(stateData3.toString())
        Spacer(Modifier.height(8.dp))
        PlayStoreButton(viewModel2, customerInfo, "manager_play_store_resume", SubscriptionOptionsComposables.buttonContent)
    }
}

/**
 * Opens the "premium" product's page in the Play Store subscriptions and logs the given event;
 * the label is the manage one unless the card passes its own.
 */
@Composable
internal fun PlayStoreButton(
    viewModel: MainViewModel,
    customerInfo: State<CustomerInfo?>,
    event: String,
    content: @Composable RowScope.() -> Unit = SetIntPreferenceDContinuation.subscribedButtonContent
) {
    val onClick = remember(viewModel, customerInfo) {
        {
            viewModel.openSubscriptionManager(customerInfo.value?.entitlements?.get("premium")?.productIdentifier)
            viewModel.logAnalyticsEvent(event)
        }
    }
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .semantics(mergeDescendants = true) {},
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        content = content
    )
}
