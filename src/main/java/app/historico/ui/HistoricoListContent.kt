package app.historico.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a header followed by one HistoricoItem per entry into a LazyListScope.
 */
internal class HistoricoListContent(
    private val items: List<Historico>,
    private val searchState: MutableState<String>,
    private val sharedViewModel: MainViewModel,
    private val listSpacing: Dp,
    private val listConfig: LazyListState,
    private val isExpanded: Boolean,
    private val coroutineScope: CoroutineScope,
    private val showHeader: Boolean,
    private val listKey: Long,
    private val lazyListState: y0.p0_2,
    private val filterState: MutableState<String>,
    private val selectionState: MutableState<Boolean>
) {
    operator fun invoke(scope: LazyListScope) {
        val searchStateSnapshot = searchState

        // The header is always emitted, even when items is empty.
        scope.item {
            headerContent(searchStateSnapshot)
        }

        if (items.isNotEmpty()) {
            val count = items.size
            // Keys are Historico.date, so entries need distinct date values. Lazy lists throw on
            // duplicate keys.
            scope.items(
                count = count,
                key = { index -> items[index].date }
            ) { index ->
                HistoricoItem(
                    sharedViewModel,
                    items[index],
                    index,
                    scrollItemToVisible = { position -> listConfig.animateScrollToItem(position) },
                    showSearchBar = { selectionState.value = it },
                    isVisible = isExpanded,
                    txtPesquisa = filterState.value,
                    sessionId = listKey,
                    onFavoriteToggle = null
                )
            }
        }
    }
}
