package app.paywall

import app.common.IndexedListLambda
import androidx.compose.foundation.lazy.LazyListScope

/** Content of the plan list: a header item, then one item per offer of [state]. */
internal class PlanListContent(
  private val state: OfferList,
) : (LazyListScope) -> Unit {
  override fun invoke(argument: LazyListScope) {
    argument.item {
      PlanListHeader(state)
    }
    val l = state.offers
    val size = l.size
    // Offer items follow the header item. Keys and content types both come from IndexedListLambda
    // over the same list.
    argument.items(
      count = size,
      key = IndexedListLambda(l, 10),
      contentType = IndexedListLambda(l, 11),
    ) { index ->
      PlanListItem(l, index)
    }
  }
}
