/*
 * Adds offer content to a lazy container, and variant decides the scope type it expects. Variant 0
 * fills a LazyListScope with one header item. Any other variant fills a LazyStaggeredGridScope
 * with one cell per offer.
 */
package app.paywall

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope

internal class OffersListContent(
    private val variant: Int,
    private val offers: List<Oferta>
) : (Any) -> Unit {
    override fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                // The scope is cast without a check, so a scope that does not match the variant
                // throws ClassCastException.
                val lazyScope = scope as LazyListScope
                lazyScope.item {
                    SubscriptionHeaderItem(offers)
                }
            }
            else -> {
                val gridScope = scope as LazyStaggeredGridScope
                gridScope.items(offers.size) { index ->
                    PlanListItems(variant = 1, items = offers)
                }
            }
        }
    }
}
