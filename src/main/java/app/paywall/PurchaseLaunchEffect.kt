/*
 * Launches ProductSelectionEmitter on the view model's scope for the StoreProduct held in
 * productState, and does nothing when the state is null. Unlike LoginCompletionEffect, it checks
 * no login state and logs no event.
 */
package app.paywall

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import app.viewmodel2.ProductSelectionEmitter
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.launch

class PurchaseLaunchEffect(
    val sharedViewModel: MainViewModel,
    val productState: MutableState<*>,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        completion: Any?,
    ): Any? {
        val product = productState.value as StoreProduct?
        val viewModel = sharedViewModel
        if (product != null) {
            viewModel.viewModelScope.launch {
                ProductSelectionEmitter(
                    product,
                    viewModel,
                ).execute()
            }
        }
        return Unit
    }
}
