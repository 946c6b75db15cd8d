package app.main

import br.com.velnodor.ajudaai.ui.MainActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import kotlinx.coroutines.CoroutineScope

/**
 * The answer of the store to a purchase (PurchaseProductAction): kind 0 is its error (the error and whether the user
 * cancelled), kind 1 its success (the transaction and the customer). Either way the purchase is no longer in
 * progress. A payment still pending shows its notice; any other error the user did not cancel shows the purchase
 * error; a success shows the completed notice, updates the customer and closes the paywall.
 */
class ResetPreferenceKContinuation(private val activity: MainActivity, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        val viewModel = activity.mainViewModel
        viewModel.setLoggedIn(false)
        if (kind == 0) {
            val error = first as PurchasesError
            if (error.code == PurchasesErrorCode.PaymentPendingError) {
                viewModel.showSubscriptionNotice(pending = true)
            } else if (second != true) {
                viewModel.handlePurchaseError(error, false)
                viewModel.showSubscriptionNotice(purchaseError = true, error = error)
            }
        } else {
            viewModel.updateCustomerInfo(second as CustomerInfo)
            viewModel.showSubscriptionNotice(completed = true)
            viewModel.setRestoring(false)
        }
    }
}

/** The paywall's dismissal: the ads' consent is read again (MainActivity.loadConsentAndAds). */
class ConsentInfoCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MainActivity.loadConsentAndAds(activity)
    }
}
