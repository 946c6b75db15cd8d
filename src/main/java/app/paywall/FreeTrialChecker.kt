/*
 * Flags whether the product matching the selected billing period offers a free trial and stores
 * that trial's length, formatted by the view model, as price text.
 */
package app.paywall

import app.viewmodel2.MainViewModel
import androidx.compose.runtime.MutableState
import com.revenuecat.purchases.models.StoreProduct

class FreeTrialChecker(
    private val products: List<StoreProduct>,
    private val viewModel: MainViewModel,
    private val selectedProductState: MutableState<StoreProduct?>,
    private val freeTrialState: MutableState<Boolean?>,
    private val priceTextState: MutableState<String?>
) {

    fun check() {
        // Matching compares ISO 8601 period strings, and the first product with an equal period
        // wins.
        val found = products.find { it.period?.iso8601 == selectedProductState.value?.period?.iso8601 }
        val free = found?.subscriptionOptions?.freeTrial
        freeTrialState.value = free != null
        priceTextState.value = viewModel.formatPeriod(
            free?.freePhase?.billingPeriod?.iso8601.toString(),
            false
        )
    }
}
