/*
 * Builds the entries of a lazy list as a function object that a lazy list's content block can call
 * with its LazyListScope. Two constructors fill separate sets of fields and set the rest to null.
 * The first serves a settings list and fixes kind at 2, and the second serves one history entry
 * and takes kind from the caller. invoke branches on kind and reads, with non-null assertions, the
 * fields that its branch uses.
 */
package app.ui.history

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import app.viewmodel2.MainViewModel

/**
 * Implements the function type directly, so an instance can be passed wherever a LazyListScope
 * content lambda is expected.
 */
class HistoricoListContent : (LazyListScope) -> Unit {
    /**
     * Chooses the branch in invoke: 0 and 1 read the history-entry fields, and any other value
     * reads the settings fields.
     */
    private val kind: Int
    private val repository: MainViewModel
    private val context: Context
    private val historico: Historico?
    private val onSearch: ((String) -> Unit)?
    private val scope: CoroutineScope?
    private val analytics: FirebaseAnalytics?
    private val clipboard: k1.Y_2?
    private val copied: MutableState<String>?
    private val checkboxState: MutableState<String>?
    private val sharedState: MutableState<String>?
    private val subscription: y0.P1_2?
    private val theme: MutableState<String>?
    private val historyItems: List<Historico>?
    private val selectedMode: MutableState<String>?

    constructor(
        repository: MainViewModel,
        checkboxState: MutableState<String>,
        sharedState: MutableState<String>,
        subscription: y0.P1_2,
        theme: MutableState<String>,
        historyItems: List<Historico>,
        context: Context,
        selectedMode: MutableState<String>
    ) {
        // Fixing kind at 2 sends this instance to the else branch of invoke, which is the branch
        // that reads the settings fields set here.
        kind = 2
        this.repository = repository
        this.checkboxState = checkboxState
        this.sharedState = sharedState
        this.subscription = subscription
        this.theme = theme
        this.historyItems = historyItems
        this.context = context
        this.selectedMode = selectedMode
        // The history-entry fields stay null, and the else branch reached with kind 2 reads none
        // of them.
        historico = null
        onSearch = null
        scope = null
        analytics = null
        clipboard = null
        copied = null
    }

    constructor(
        historico: Historico,
        repository: MainViewModel,
        context: Context,
        onSearch: (String) -> Unit,
        scope: CoroutineScope,
        analytics: FirebaseAnalytics,
        clipboard: k1.Y_2,
        copied: MutableState<String>,
        kind: Int
    ) {
        // The caller picks the layout here: 0 gives a divider plus HistoryItemRow, and 1 gives
        // HistoricoItem plus HistoricoDetailsContent.
        this.kind = kind
        this.historico = historico
        this.repository = repository
        this.context = context
        this.onSearch = onSearch
        this.scope = scope
        this.analytics = analytics
        this.clipboard = clipboard
        this.copied = copied
        // The settings fields stay null here, and only the else branch of invoke reads them.
        checkboxState = null
        sharedState = null
        subscription = null
        theme = null
        historyItems = null
        selectedMode = null
    }

    /**
     * Adds two entries for kinds 0 and 1 and five for any other kind. Each item call adds one
     * separate list entry, in the order written.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                // The divider entry is added before the row, so it appears above the entry's
                // content.
                lazyListScope.item {
                    HistoryDividerItem(historico!!)
                }
                lazyListScope.item {
                    HistoryItemRow(
                        historico!!,
                        repository,
                        context,
                        onSearch!!,
                        scope!!,
                        analytics!!,
                        clipboard!!,
                        copied!!
                    )
                }
            }
            1 -> {
                lazyListScope.item {
                    HistoricoItem(historico!!)
                }
                lazyListScope.item {
                    HistoricoDetailsContent(
                        historico!!,
                        repository,
                        context,
                        onSearch!!,
                        scope!!,
                        analytics!!,
                        clipboard!!,
                        copied!!
                    )
                }
            }
            else -> {
                // Settings entries come in a fixed order: header, two checkboxes, subscription,
                // then mode options.
                lazyListScope.item {
                    SettingsHeaderItem()
                }
                lazyListScope.item {
                    CheckboxItem(repository, checkboxState!!)
                }
                lazyListScope.item {
                    SecondCheckboxItem(repository, sharedState!!)
                }
                lazyListScope.item {
                    SubscriptionItem(subscription!!, repository, theme!!)
                }
                lazyListScope.item {
                    ModeOptionsItem(historyItems!!, repository, context, selectedMode!!)
                }
            }
        }
    }
}
