/*
 * Renders SubscriptionBanner at full width from the current subscription state. Reading .value
 * here makes this composable recompose whenever that state changes.
 */
package app.help

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import br.com.velnodor.ajudaai.data.SubscriptionState

@Composable
fun SubscriptionItemContent(subscriptionState: MutableState<SubscriptionState>) {
    SubscriptionBanner(
        modifier = Modifier.fillMaxWidth(),
        subscriptionState = subscriptionState.value
    )
}
