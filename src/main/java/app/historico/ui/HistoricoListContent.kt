/*
 * Fills a lazy list with a header followed by one HistoricoItem per history entry.
 * HistoricoListContent is invoked with a LazyListScope and connects each card to shared state:
 * filter text for highlighting, selectionState for taps, listConfig for scrolling and
 * toolbarOffset for showing or hiding the search bar.
 */
package app.historico.ui

import androidx.compose.animation.core.animate
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HistoricoListContent(
    private val items: List<Historico>,
    private val searchState: MutableState<Boolean>,
    private val sharedViewModel: MainViewModel,
    private val statusGapPx: Float,
    private val listConfig: LazyListState,
    private val imeVisible: Boolean,
    private val coroutineScope: CoroutineScope,
    private val isExpanded: Boolean,
    private val listKey: Color,
    private val toolbarOffset: MutableFloatState,
    private val filterState: MutableState<TextFieldValue>,
    private val selectionState: MutableState<Historico?>
) {
    operator fun invoke(scope: LazyListScope) {
        val searchStateSnapshot = searchState

        scope.item {
            HistoryItemContent(searchStateSnapshot)
        }

        if (items.isNotEmpty()) {
            val count = items.size
            // Keys come from each entry's date, so dates must be unique within items, because a
            // lazy list rejects duplicate keys.
            scope.items(
                count = count,
                key = { index -> items[index].date }
            ) { index ->
                HistoricoItem(
                    sharedViewModel,
                    items[index],
                    index,
                    scrollItemToVisible = { position -> listConfig.animateScrollToItem(position + 1) },
                    showSearchBar = { show ->
                        coroutineScope.launch {
                            // Animates the toolbar from its current offset to 0 when showing, or
                            // to -statusGapPx when hiding; with statusGapPx at 96, a hide slides
                            // it to -96.
                            animate(toolbarOffset.floatValue, if (show) 0f else -statusGapPx) { value, _ ->
                                toolbarOffset.floatValue = value
                            }
                        }
                    },
                    isVisible = isExpanded,
                    txtPesquisa = filterState.value.text,
                    sessionId = listKey,
                    onFavoriteToggle = { selectionState.value = it }
                )
            }
        }
    }
}
