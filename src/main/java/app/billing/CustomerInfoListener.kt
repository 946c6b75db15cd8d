package app.billing

import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/** The answer to a customer info request: the customer goes to the view model; an error leaves the state as it is. */
class CustomerInfoListener : ReceiveCustomerInfoCallback {
    @JvmField var viewModel: MainViewModel? = null
    @JvmField var refresh: Boolean = false

    override fun onReceived(customerInfo: CustomerInfo) {
        viewModel?.updateCustomerInfo(customerInfo)
    }

    override fun onError(error: PurchasesError) {}
}
