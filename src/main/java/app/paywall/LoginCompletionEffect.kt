/*
 * Runs once login finishes. If Firebase reports a signed-in user who is not anonymous and
 * productState holds a StoreProduct, it launches ProductSelectionEmitter for that product on the
 * view model's scope. Either way, it then logs the buy_subscription_login_completed event.
 */
package app.paywall

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import app.viewmodel2.ProductSelectionEmitter
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.launch

class LoginCompletionEffect(
    val sharedViewModel: MainViewModel,
    val productState: MutableState<*>,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        completion: Any?,
    ): Any? {
        val currentUser = Firebase.auth.currentUser
        val viewModel = sharedViewModel
        if (currentUser != null && !currentUser.isAnonymous) {
            // The nullable cast lets an empty state skip the launch, but a non-null value of
            // another type throws. Both invoke arguments are ignored.
            val storeProduct = productState.value as StoreProduct?
            if (storeProduct != null) {
                viewModel.viewModelScope.launch {
                    ProductSelectionEmitter(
                        storeProduct,
                        viewModel,
                    ).execute()
                }
            }
        }
        viewModel.logAnalyticsEvent("buy_subscription_login_completed")
        return Unit
    }
}
