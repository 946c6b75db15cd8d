/*
 * Draws one lazy-list item for the paywall. For any subscription state other than unspecified or
 * expired, it shows a titled section between dividers with a premium sync button and a manage
 * note. Otherwise it shows a single store sync button. Both buttons share one modifier and one
 * color set, built on each composition. Their click handlers are remembered actions that receive
 * the view model and the subscription State holder.
 */
package app.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.revenuecat.purchases.CustomerInfo

class SubscriptionItemContent2(
    val subscriptionState: State<SubscriptionState>,
    val state: MainViewModel,
    val event: State<CustomerInfo?>
) {
    /**
     * The operator extension on LazyItemScope lets an instance be called directly as the content
     * of a lazy-list item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The padding sits outside the 320dp cap. In a 400dp-wide Box the button is 320dp wide and
        // centered, while in a 300dp Box it fills 292dp after the two 4dp margins. Merging
        // descendants makes the button and its content read as one accessibility node.
        val buttonModifier = Modifier
            .padding(horizontal = 4.dp)
            .widthIn(max = 320.dp)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // Every other value of SubscriptionState takes the subscribed layout; only these two fall
        // through to the store button.
        if (subscriptionState.value != SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED &&
            subscriptionState.value != SubscriptionState.SUBSCRIPTION_STATE_EXPIRED
        ) {
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.subscription_active_title),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The action is keyed on state and event only. subscriptionState is passed as its
                // State holder rather than as a value, so a state change alone does not rebuild
                // the action.
                val onClick = remember(state, event) { PremiumSyncAction(state, event, subscriptionState, 0) }
                Button(onClick = onClick, modifier = buttonModifier, colors = buttonColors, content = SetIntPreferenceDContinuation.subscribedButtonContent)
            }
            Spacer(Modifier.height(8.dp))
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    stringResource(R.string.subscription_manage_note),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Spacer(Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))
        } else {
            Column {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // This action is remembered on state alone because it takes no customer info,
                    // so a change in event does not recreate it.
                    val onClick = remember(state) { StoreSyncAction(state, subscriptionState, 0) }
                    Button(onClick = onClick, modifier = buttonModifier, colors = buttonColors, content = SetIntPreferenceDContinuation.unsubscribedButtonContent)
                }
            }
            // This is wider than the 8dp gaps in the subscribed branch and separates the lone
            // button from the item that follows.
            Spacer(Modifier.height(16.dp))
        }
    }
}
