/*
 * A no-argument callback that reads the current customer info and subscription state when it runs.
 * It hands the product id of the premium entitlement to the view model, then logs an analytics
 * event. Both states are read at call time, not when the action is built.
 */
package app.paywall

import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.SubscriptionState
import androidx.compose.runtime.State
import com.revenuecat.purchases.CustomerInfo

/**
 * Passes the product id of the "premium" entitlement from [customerInfo] to the manager
 * and logs the current subscription state.
 */
internal class PremiumSyncAction(
  private val manager: MainViewModel,
  private val customerInfo: State<CustomerInfo?>,
  private val subscriptionState: State<SubscriptionState>,
  private val variant: Int,
) : () -> Unit {
  override fun invoke() {
    when (variant) {
      0 -> {
        val info = customerInfo.value
        // Null customer info, missing entitlements or no premium entitlement all give a null id.
        val productIdentifier =
          info?.entitlements?.get("premium")?.productIdentifier
        manager.checkEntitlement(productIdentifier)
        manager.logAnalyticsEvent(
          "manager_play_store_" +
            subscriptionState.value.name.removePrefix("SUBSCRIPTION_STATE_").lowercase(),
        )
      }
      else -> {
        val info = customerInfo.value
        val productIdentifier =
          info?.entitlements?.get("premium")?.productIdentifier
        manager.checkEntitlement(productIdentifier)
        manager.logAnalyticsEvent(
          "manager_play_store_" +
            subscriptionState.value.name.removePrefix("SUBSCRIPTION_STATE_").lowercase(),
        )
      }
    }
  }
}
