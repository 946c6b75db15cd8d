/*
 * Once Purchases is configured, sends customer-info updates to the activity's adCallback. It then
 * launches a customer-info refresh and an offerings retry on the view model scope, and the two run
 * concurrently.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.viewmodel2.OfferingsRetryContinuation
import app.viewmodel2.RefreshCustomerInfoCoroutine
import app.viewmodel2.execute
import br.com.velnodor.ajudaai.ui.MainActivity
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.launch

internal class PurchasesSetup(private val activity: MainActivity) {
    fun execute() {
        // When Purchases is not configured nothing happens; the caller's effect runs this again if
        // the flag changes.
        if (Purchases.isConfigured) {
            // Assigning the listener replaces any one set earlier.
            Purchases.sharedInstance.updatedCustomerInfoListener = activity.adCallback

            val viewModel = activity.mainViewModel
            viewModel.viewModelScope.launch { RefreshCustomerInfoCoroutine(viewModel, shouldAnalyze = true).execute() }
            viewModel.viewModelScope.launch { OfferingsRetryContinuation(viewModel, 1000L).execute() }
        }
    }
}
