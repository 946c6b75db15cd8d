/*
 * Builds the body of a scrolling list by handing each row to its own content object, so this class
 * mainly stores the many states and callbacks those rows need and passes them on when invoked. The
 * list scope comes in untyped and is cast before any item is added. Rows are added in a fixed
 * order, so the header, when present, shifts the other two down by one index.
 */
package app.subscription

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/**
 * LazyColumn content of the consulta screen. It adds a header item only while [showBanner] and
 * [isLoading] are set and [hasError] is not, and then always adds two more items.
 */
class ConsultaLazyContent(
    private val showBanner: y0.P1_2<*>,
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val viewModel: MainViewModel,
    private val modifier: androidx.compose.ui.g_2,
    private val listState: MutableState<Any>,
    private val filterState: MutableState<Any>,
    private val sortState: MutableState<Any>,
    private val searchState: MutableState<Any>,
    private val selectedState: MutableState<Any?>,
    private val expandedState: MutableState<Boolean>,
    private val scopeState: MutableState<Any?>,
    private val navigator: P0.z,
    private val coroutineScope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val containsFormulaState: MutableState<Boolean?>,
    private val onItemClick: h7.e_2,
    private val context: Context,
    private val showDialogState: MutableState<Boolean?>,
    private val onDismiss: h7.e_2,
    private val isPremium: Boolean,
    private val showContainsFormula: MutableState<Boolean>,
    private val purchaseState: y0.P1_2<*>,
    private val paywallLauncher: e.j_2,
    private val analytics: FirebaseAnalytics,
    private val historyState: MutableState<Historico?>,
    private val contentSlot: G0.f_2
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a LazyListScope throws ClassCastException here, before any item
        // is added.
        val lazyListScope = p1 as LazyListScope
        // showBanner.value is cast to Boolean, so a null or non-Boolean value throws; all three
        // conditions are read again each time this content runs.
        if (showBanner.value as Boolean && isLoading.value && !hasError.value) {
            // The header row needs only the view model.
            lazyListScope.item(content = G0.f_2(367514906, HeaderItemContent(viewModel), true))
        }
        // This row gets the modifier plus the list, filter, sort and search states.
        lazyListScope.item(content = G0.f_2(1995985727, AnimatedItemLambda(modifier, listState, viewModel, filterState, sortState, searchState), true))
        // The last row takes every remaining state and callback, including the navigator, scope,
        // scroll state, context, premium flag, paywall launcher and analytics.
        lazyListScope.item(content = G0.f_2(807306486, SearchBarItem(selectedState, expandedState, scopeState, navigator, viewModel, coroutineScope, lazyListState, containsFormulaState, onItemClick, context, showDialogState, onDismiss, isPremium, showContainsFormula, purchaseState, paywallLauncher, analytics, historyState, contentSlot), true))
        // Unit is returned because the function type must produce a value.
        return Unit
    }
}
