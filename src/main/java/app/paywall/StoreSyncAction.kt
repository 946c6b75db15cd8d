/*
 * A no-argument callback that passes null to the view model's entitlement check. It then logs an
 * event named from the subscription state as read when it runs.
 */
package app.paywall

import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.SubscriptionState
import androidx.compose.runtime.State

/** Clears the product id on the manager and logs the current subscription state. */
internal class StoreSyncAction(
  private val manager: MainViewModel,
  private val subscriptionState: State<SubscriptionState>,
  private val variant: Int,
) : () -> Unit {
  override fun invoke() {
    when (variant) {
      0 -> {
        manager.checkEntitlement(null)
        // A state named SUBSCRIPTION_STATE_FOO_BAR gives manager_play_store_foo_bar, while a name
        // without that prefix is only lowercased.
        manager.logAnalyticsEvent(
          "manager_play_store_" +
            subscriptionState.value.name.removePrefix("SUBSCRIPTION_STATE_").lowercase(),
        )
      }
      else -> {
        manager.checkEntitlement(null)
        manager.logAnalyticsEvent(
          "manager_play_store_" +
            subscriptionState.value.name.removePrefix("SUBSCRIPTION_STATE_").lowercase(),
        )
      }
    }
  }
}
