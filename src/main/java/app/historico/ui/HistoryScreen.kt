/*
 * Builds the history screen from the view model's state flows: it loads the history once, then
 * shows a loading indicator, an empty-state prompt, or a list filtered by the search text. A
 * SearchBar is drawn over the list. Its vertical position comes from toolbarOffset, a float state
 * shared with the nested-scroll connection, the list content and scrollToFocusedItem. A delete
 * confirmation leads to a "deleted" info dialog. In the expanded layout, a detail pane for the
 * selected entry sits beside the list. scrollToFocusedItem scrolls a list item into the area below
 * the bar and shows or hides the bar to match.
 */
package app.historico.ui

import androidx.compose.animation.core.animate
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.alerts.InfoDialog
import app.dialogs.ConfirmDialog
import app.loading.LoadingIndicator
import app.sheet.SheetState
import app.ui.history.SearchBar
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HistoryScreen(sharedViewModel: MainViewModel) {
    val uiState by sharedViewModel.mainStateFlow.collectAsState()
    val historicoList by sharedViewModel.mutableHistoricoState.collectAsState()
    // rememberUpdatedState keeps a delegate holding the latest showLoadingPhoto value each time
    // this function recomposes.
    val showLoadingPhoto by rememberUpdatedState(uiState.showLoadingPhoto)
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
    val highlightColor = MaterialTheme.colorScheme.tertiary
    val density = LocalDensity.current
    // This is recomputed on every composition: any bottom IME inset above zero counts as the
    // keyboard being shown.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0
    val focusManager = LocalFocusManager.current
    // The 88dp gap at the top is kept for the search bar; it serves as the list's top content
    // padding and as the loading indicator's top padding. The pixel value feeds the scroll
    // arithmetic, so with a density of 2 it is 176px.
    val statusGap = 88.dp
    val statusGapPx = with(density) { statusGap.toPx() }
    val toolbarOffset = remember { mutableFloatStateOf(0f) }
    // Unkeyed remember: the window size is read once at first composition, and later changes to
    // windowSize are not reflected here.
    val isExpanded = remember { uiState.windowSize == SheetState.Expanded }
    // The unkeyed remember passes the value imeVisible has at first composition as a plain
    // Boolean. Later keyboard changes do not reach the connection.
    val scrollConnection = remember {
        ToolbarScrollConnection(imeVisible, listState, statusGapPx, toolbarOffset)
    }
    val showDelete = remember { mutableStateOf(false) }
    val selectedHistorico = remember { mutableStateOf<Historico?>(null) }
    val isLoading = remember { mutableStateOf(true) }

    // Because of the Unit key, this runs once when the screen enters composition. isLoading is
    // cleared only after loadHistorico returns.
    LaunchedEffect(Unit) {
        sharedViewModel.loadHistorico()
        isLoading.value = false
    }

    // This effect reruns each time keyboard visibility flips. When the keyboard goes away, focus
    // is cleared so no field stays focused without a keyboard.
    DisposableEffect(imeVisible) {
        if (!imeVisible) {
            focusManager.clearFocus()
        }
        onDispose { }
    }

    // Deleting moves through two flags. The list content sets showDelete, and confirming calls
    // deleteAllHistorico and raises showDeleted. Dismissing either dialog clears its own flag.
    val showDeleted = remember { mutableStateOf(false) }
    if (showDeleted.value) {
        InfoDialog(
            { showDeleted.value = false },
            stringResource(id = R.string.history_deleted_title),
            stringResource(id = R.string.history_deleted_message)
        )
    }
    if (showDelete.value) {
        ConfirmDialog(
            { showDelete.value = false },
            stringResource(id = R.string.history_delete_title),
            stringResource(id = R.string.history_delete_message),
            onConfirm = {
                sharedViewModel.deleteAllHistorico()
                showDeleted.value = true
            }
        )
    }

    Row {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .nestedScroll(scrollConnection)
        ) {
            // The list or the prompt appears only when both the photo-loading flag and the local
            // load flag are false; otherwise the loading indicator shows.
            if (!showLoadingPhoto && !isLoading.value) {
                if (historicoList.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background, RectangleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        ConsultaPrompt(navigateToConsulta = { sharedViewModel.navigateToConsulta() })
                    }
                } else {
                    // The filter is recomputed only when the query text or the list changes. The
                    // query is trimmed first, and a blank query matches every entry because
                    // contains("") is true. For example, a query of "  dor " becomes "dor", which
                    // matches an answer such as "Dor de cabeça" regardless of case.
                    val filteredList = remember(searchQuery.value.text, historicoList) {
                        val trimmed = searchQuery.value.text.trim()
                        historicoList.filter {
                            it.pergunta.contains(trimmed, ignoreCase = true) ||
                                it.resposta.contains(trimmed, ignoreCase = true)
                        }
                    }
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(top = statusGap)
                    ) {
                        // HistoricoListContent returns a function, and it is invoked here with
                        // this LazyListScope as its receiver so it can emit the items.
                        HistoricoListContent(
                            filteredList,
                            showDelete,
                            sharedViewModel,
                            statusGapPx,
                            listState,
                            imeVisible,
                            scope,
                            isExpanded,
                            highlightColor,
                            toolbarOffset,
                            searchQuery,
                            selectedHistorico
                        )(this)
                    }
                }
            } else {
                LoadingIndicator(Modifier.padding(top = statusGap).fillMaxSize())
            }
            // The SearchBar is drawn after the list inside the same Box, so it paints on top. It
            // gets the gap as a raw dp number and the current toolbarOffset to place itself.
            SearchBar(
                searchQuery.value,
                { searchQuery.value = it },
                stringResource(id = R.string.history_search_hint),
                statusGap.value,
                toolbarOffset.floatValue
            )
        }
        // In the expanded layout, both the list Box and the detail pane have weight 1f, so each
        // takes half of the Row's width.
        if (isExpanded) {
            HistoricoDetailPane(
                Modifier.weight(1f),
                sharedViewModel,
                historicoList,
                selectedHistorico.value,
                { selectedHistorico.value = it }
            )
        }
    }
}

/**
 * Makes sure the list item at index is visible below the search bar, then adjusts the bar to
 * match. If the item already fits, the bar slides back in to offset 0 and the list is nudged if
 * the bar now covers the item. Otherwise the list scrolls and the bar is animated out to
 * -statusGapPx. If no items are visible or the computed position is out of range, the exception is
 * caught and the function returns without scrolling.
 */
suspend fun scrollToFocusedItem(
    statusGapPx: Float,
    index: Int,
    listState: LazyListState,
    scope: CoroutineScope,
    toolbarOffset: MutableFloatState,
    imeVisible: Boolean
) {
    try {
        val visibleTop = toolbarOffset.floatValue + statusGapPx
        val layoutInfo = listState.layoutInfo
        // Position of the item in visibleItemsInfo
        val position = index - layoutInfo.visibleItemsInfo.first().index + 1
        val itemInfo = layoutInfo.visibleItemsInfo[position]
        val itemSize = itemInfo.size
        // Both values are shifted by statusGapPx and the shift cancels out in itemBottom. For an
        // offset of 10, a size of 100 and a gap of 176, itemTop is 186 and itemBottom is 110.
        val itemTop = itemInfo.offset + statusGapPx
        val itemBottom = itemTop + itemSize - statusGapPx
        // The viewport height minus the gap, which becomes 1000 - 176 = 824 for a 1000px viewport.
        // When the keyboard is visible, the gap is added back, giving 1000.
        var viewportBottom = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset - statusGapPx
        if (imeVisible) {
            viewportBottom += statusGapPx
        }
        // The item counts as fitting when its top is at or below the bar's bottom edge
        // (visibleTop) and its bottom is within viewportBottom. With the toolbar at 0, visibleTop
        // is 176, so itemTop 186 and itemBottom 110 fit.
        if (itemTop >= 0f && itemTop >= visibleTop && itemBottom <= viewportBottom) {
            scope.launch {
                animate(toolbarOffset.floatValue, 0f) { value, _ -> toolbarOffset.floatValue = value }
            }
            // This waits 300 ms before reading toolbarOffset, so shownTop reflects the animation's
            // progress rather than the starting value. If the re-shown bar now overlaps the item,
            // the list scrolls by the negative difference, which moves the content down.
            delay(300L)
            val shownTop = statusGapPx + toolbarOffset.floatValue
            if (itemTop >= 0f && itemTop < shownTop) {
                listState.scrollBy(itemTop - shownTop)
            }
        } else {
            // If the item's top is below the bar and the item is shorter than the viewport, the
            // list scrolls by how far its bottom overshoots. In any other case it scrolls by
            // itemTop. For example, an itemTop of 100 against a visibleTop of 176 scrolls by
            // 100px.
            val scrollAmount =
                if (itemTop >= 0f && itemTop >= visibleTop && itemSize < viewportBottom) itemBottom - viewportBottom else itemTop
            listState.scrollBy(scrollAmount)
            // The hide animation is started only if the bar is not already fully hidden at
            // -statusGapPx.
            if (toolbarOffset.floatValue > -statusGapPx) {
                scope.launch {
                    animate(toolbarOffset.floatValue, -statusGapPx) { value, _ -> toolbarOffset.floatValue = value }
                }
            }
        }
    } catch (e: Exception) {
    }
}
