/*
 * Lays out offers in a horizontal LazyRow whose scroll position lives in the caller's listState,
 * so the caller can read or drive scrolling.
 */
package app.paywall

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable

@Composable
fun OffersRowContent(
    offers: List<Oferta>,
    spacing: Dp,
    scope: CoroutineScope,
    listState: LazyListState,
    padding: Dp,
    viewModel: MainViewModel,
    subscribedState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>
) {


    LazyRow(
        state = listState
    ) {
        // Keys come from descricao, so every offer in the list needs a distinct description, since
        // Compose rejects duplicate keys within one lazy list. Each item composes PlanListItems
        // with variant 0 and the full offers list.
        items(offers.size, key = { index -> offers[index].descricao }) { index ->
            PlanListItems(variant = 0, items = offers)

        }
    }

}
