/*
 * Emits a benefits title and a SubscriptionStatusCard framed by 16 dp spacers, with no container
 * of its own. The caller's layout therefore decides how these four elements are arranged. Every
 * parameter is handed unchanged to SubscriptionStatusCard and none is read here.
 */
package app.paywall

import android.content.Context
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import app.viewmodel2.MainViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SubscriptionHeaderItem2(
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

    Spacer(modifier = Modifier.height(16.dp))

    Text(
        stringResource(R.string.text_plan_benefits),
        style = MaterialTheme.typography.titleMedium
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Arguments are positional, and expiryDate and trialMessage are both State<String?>, so
    // swapping them would still compile while showing the wrong strings.
    SubscriptionStatusCard(
        content,
        subscriptionState,
        expiryDate,
        trialMessage,
        subscribedState,
        viewModel,
        context,
        loadingState,
        restoreAction
    )

    Spacer(modifier = Modifier.height(16.dp))


}
