/*
 * Forwards each customer info update from the purchases SDK to the main view model.
 */
package app.main

import br.com.velnodor.ajudaai.ui.MainActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

class CustomerInfoListener(
    val activity: MainActivity
) : UpdatedCustomerInfoListener {

    /**
     * Called by the SDK with each updated CustomerInfo.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        customerInfo.toString()
        activity.mainViewModel.updateCustomerInfo(customerInfo)
    }
}
