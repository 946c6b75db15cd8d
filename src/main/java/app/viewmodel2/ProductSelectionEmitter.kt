/*
 * Turns a chosen store product into a MakePurchaseAction on the view model's paywall event flow.
 */
package app.viewmodel2

import app.main.MakePurchaseAction
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ProductSelectionEmitter(
    private val product: StoreProduct?,
    private val viewModel: MainViewModel
) {
    suspend fun execute() {
        // With a null product nothing is emitted, so no purchase starts.
        if (product != null) {
            // Emite la acción de compra del producto.
            @Suppress("UNCHECKED_CAST")
            (viewModel.paywallEvents as MutableSharedFlow<Any>).emit(MakePurchaseAction(product))
        }
    }
}
