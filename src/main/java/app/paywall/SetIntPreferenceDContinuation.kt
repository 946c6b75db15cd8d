package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

/** Labels of the subscription manager's Play Store button, with a subscription and without one. */
object SetIntPreferenceDContinuation {
    val subscribedButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.manage_subscription_button))
    }
    val unsubscribedButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.play_store_subscriptions_button))
    }
}
