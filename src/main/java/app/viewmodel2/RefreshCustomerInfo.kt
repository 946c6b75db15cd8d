package app.viewmodel2

import app.billing.CustomerInfoListener
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.Purchases

/**
 * Asks the store for the customer as it stands now, the cache cleared first, and hands it to the view model
 * (app.billing.CustomerInfoListener). Any exception is swallowed; when Purchases is not configured nothing happens.
 */
class RefreshCustomerInfoCoroutine(private val viewModel: MainViewModel, private val shouldAnalyze: Boolean) {
    fun execute() {
        try {
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.invalidateCustomerInfoCache()
                val listener = CustomerInfoListener()
                listener.viewModel = viewModel
                listener.refresh = shouldAnalyze
                Purchases.sharedInstance.getCustomerInfo(CacheFetchPolicy.FETCH_CURRENT, listener)
            }
        } catch (e: Exception) {
        }
    }
}
