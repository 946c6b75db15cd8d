package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

/** Label of the paused subscription card's button, which opens the subscription to resume it. */
object SubscriptionOptionsComposables {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.resume_subscription_button))
    }
}
