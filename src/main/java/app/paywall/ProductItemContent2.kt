/*
 * Draws one product card of a list, chosen by index. The card takes its selected look when the
 * shared selected product equals this item. Its click handler is built once per set of keys. The
 * product's details are drawn by ProductItemContent, which also receives the purchase state.
 */
package app.paywall

import I7.b_2
import Y.z
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.viewmodel2.MainViewModel
import com.revenuecat.purchases.models.StoreProduct
import e0.K_2
import e0.e_2
import kotlinx.coroutines.CoroutineScope
import o1.a_2
import v0.E_2
import v0.Q_2
import v0.i1_2

/**
 * Inputs are fixed per instance; only the two MutableState fields change over time, and reading
 * them here recomposes the card.
 */
class ProductItemContent2(
    val products: List<StoreProduct>,
    val containerWidth: Float,
    val scope: CoroutineScope,
    val itemStyle: K_2,
    val itemSpacing: Float,
    val sharedViewModel: MainViewModel,
    val selectedProduct: MutableState<StoreProduct?>,
    val purchaseState: MutableState<StoreProduct?>
) {
    @Composable
    fun invoke(itemScope: e_2, index: Int) {
        // index must lie within products, or this throws.
        val product = products[index]
        val paddedModifier = v_2.f(Modifier, 8f)
        val dp = b_2.u(containerWidth / 3, 140f)
        val modifier = A_2.p(paddedModifier, 0.0f, dp, 1)
        // Compared with ==, so every card recomposes against the one shared selection.
        val isSelected = selectedProduct.value == product
        // A selected card gets width 2f with a colour resource; any other card gets width 0f.
        val border = if (isSelected) {
            z.a(a_2.a(2131034185), 2f)
        } else {
            z.a(i1_2.a().q, 0.0f)
        }
        val heightModifier = if (isSelected) E_2.d() else E_2.b(0.0f, 63)
        val motionScheme = if (isSelected) E_2.c() else E_2.g()

        // selectedProduct is not a key; the same MutableState object is passed in, so the handler
        // still sees its latest value.
        val onClick = remember(product, scope, index, itemStyle, itemSpacing, sharedViewModel) {
            ResetPreferenceNContinuation(product, scope, sharedViewModel, selectedProduct, index, itemStyle, itemSpacing)
        }

        Q_2.d(
            onClick = onClick,
            modifier = modifier,
            colors = motionScheme,
            elevation = heightModifier,
            border = border
        ) {
            ProductItemContent(product, selectedProduct, purchaseState, sharedViewModel)
        }
    }
}
