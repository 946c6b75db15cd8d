/*
 * Shows a restore-purchase button and a 16 dp gap only while the subscription state is
 * SUBSCRIPTION_STATE_EXPIRED. In every other state it emits nothing. The button calls
 * restorePurchases on the view model directly. It skips the sign-in check and the analytics event
 * that RestoreClickHandler adds.
 */
package app.paywall

import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import app.viewmodel2.MainViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun ExpiredSubscriptionItem(
    subscriptionState: State<SubscriptionState>,
    viewModel: MainViewModel
) {

    // State.value is read during composition, so the item appears or disappears on recomposition
    // when the expired state is entered or left.
    if (subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_EXPIRED) {

        Column {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Merging descendants lets accessibility services read the button and its label as
                // a single element.
                Button(
                    onClick = { viewModel.restorePurchases() },
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .semantics(mergeDescendants = true) {},
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                ) {
                    Text(
                        stringResource(R.string.text_restore_purchase)
                    )
                }
            }
        }

        // The spacer sits outside the Column, so it goes into whatever layout calls this item and
        // ends up below the button only if that layout stacks vertically.
        Spacer(modifier = Modifier.height(16.dp))
    }

}
