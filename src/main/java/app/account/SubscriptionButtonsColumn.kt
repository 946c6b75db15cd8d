/*
 * Lays out a subscription prompt as a column: a title, a subtitle, a full-width primary button, an
 * optional note, and a right-aligned row of two text buttons. The wording depends on one
 * condition: loading, or a subscription that is ON_HOLD or PAUSED. The states are read through
 * .value during composition, so changing any of them recomposes the column. The two text buttons
 * write promoState back to the caller.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import app.viewmodel2.MainViewModel

@Composable
fun SubscriptionButtonsColumn(
    viewModel: MainViewModel,
    sessionState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    subscriptionState: MutableState<SubscriptionState>,
    promoState: MutableState<Boolean>
) {
    Column(Modifier.padding(24.dp)) {
        // While loading, or when the state is ON_HOLD or PAUSED, the title is subscribetext. Any
        // other state while not loading shows magazinename. For example, PAUSED gives
        // subscribetext even once loading ends.
        Text(
            text = if (loadingState.value || subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD || subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_PAUSED)
                    stringResource(R.string.subscribetext)
                else stringResource(R.string.magazinename),
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The subtitle follows the same condition as the title: choosePlan when it holds,
        // growtitle otherwise.
        Text(
            if (loadingState.value || subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD || subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_PAUSED)
                stringResource(R.string.choosePlan)
            else stringResource(R.string.growtitle)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // widthIn comes before fillMaxWidth, so the button fills the available width but stops at
        // 320 dp. Merging descendants makes the button and its label one accessibility node.
        Button(
            onClick = { viewModel.firebaseAuth },
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .widthIn(max = 320.dp)
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {},
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
        ) {
            Text(stringResource(R.string.subscribed))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Under the same condition as the title, an extra line is shown, built from a raw numeric
        // resource ID rather than an R constant.
        if (loadingState.value || subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD || subscriptionState.value == SubscriptionState.SUBSCRIPTION_STATE_PAUSED) {
            Text(stringResource(2131689512))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Arrangement.End pushes both buttons to the trailing edge, with SignUp placed before
        // SignIn.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both text buttons set promoState to false, so state that depends on it reads false
            // after either click.
            TextButton(onClick = { promoState.value = false }) {
                Text(stringResource(R.string.SignUp))
            }
            // This button also reads viewModel.firebaseAuth after clearing promoState.
            TextButton(onClick = {
                promoState.value = false
                viewModel.firebaseAuth
            }) {
                Text(stringResource(R.string.SignIn))
            }
        }
    }
}
