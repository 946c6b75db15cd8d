/*
 * Shows a card with a restore description and a button whose clicks go to a RestoreClickHandler
 * built with variant 1, so clicks here log the manager analytics event. The loading flag and
 * restoreAction slot pass through untouched. The handler sets them when no non-anonymous user is
 * signed in.
 */
package app.paywall

import android.content.Context
import br.com.velnodor.ajudaai.R
import app.viewmodel2.MainViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun RestoreSubscriptionCard(
    subscribedState: State<Boolean>,
    viewModel: MainViewModel,
    context: Context,
    loadingState: MutableState<Boolean>,
    restoreAction: MutableState<(() -> Unit)?>
) {

    OutlinedCard {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.text_restore_subscription_description),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The handler is rebuilt only when subscribedState, viewModel or context changes
            // identity. New loadingState or restoreAction objects alone leave the earlier handler
            // in place, together with the states it captured.
            val onClick = remember(subscribedState, viewModel, context) {
                RestoreClickHandler(1, viewModel, context, subscribedState, loadingState, restoreAction)

            }

            // Merging descendants makes the button and its label one accessibility node. The
            // secondary container colours set it apart from the primary-coloured restore button in
            // ExpiredSubscriptionItem.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .semantics(mergeDescendants = true) {},
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                )
            ) {
                Text(stringResource(R.string.text_restore_purchase))
            }
        }
    }

}
