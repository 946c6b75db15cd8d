/*
 * Renders an outlined card whose top row pairs caller-supplied content with a status line picked
 * from the subscription state. When the state is expired or unspecified, a RestoreSubscriptionCard
 * is added below that row. The restore-related parameters are not used by the card itself and only
 * pass through to RestoreSubscriptionCard.
 */
package app.paywall

import android.content.Context
import br.com.velnodor.ajudaai.data.SubscriptionState
import app.viewmodel2.MainViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SubscriptionStatusCard(
    content: @Composable () -> Unit,
    subscriptionState: State<SubscriptionState>,
    expiryDate: State<String?>,
    trialMessage: State<String?>,
    subscribedState: State<Boolean>,
    viewModel: MainViewModel,
    context: Context,
    loadingState: MutableState<Boolean>,
    restoreAction: MutableState<(() -> Unit)?>
) {

    OutlinedCard {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            Row {
                // The content slot sits at the start of the row, 16 dp before the status text.
                content()

                Spacer(modifier = Modifier.width(16.dp))

                // Status strings follow the declaration order of SubscriptionState
                val statusText = when (subscriptionState.value.ordinal) {
                    0 -> stringResource(2131689770)
                    1 -> stringResource(2131689615)
                    2 -> stringResource(2131689523)
                    3 -> stringResource(2131689614)
                    // A null expiryDate is formatted as the text null, because toString on a null
                    // String? returns that word.
                    4 -> stringResource(2131689612, expiryDate.value.toString())
                    5 -> stringResource(2131689613)
                    6 -> stringResource(2131689608, expiryDate.value.toString())
                    // Only whether a trial message exists is checked. Its text is never inserted,
                    // and the branch just picks between two fixed strings.
                    7 -> if (trialMessage.value != null) {
                        stringResource(2131689611)
                    } else {
                        stringResource(2131689610)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(statusText)
            }

            // Both checks read the current state value, so the nested restore card comes and goes
            // with state changes and sits inside this card's 16 dp padding.
            if (subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_EXPIRED ||
                subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED
            ) {

                Spacer(modifier = Modifier.height(16.dp))

                RestoreSubscriptionCard(
                    subscribedState, viewModel, context, loadingState, restoreAction
                )

            }

        }
    }

}
