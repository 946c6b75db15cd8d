/*
 * Builds one row of a history list: a four-argument callback receives the row index and a
 * composer, checks whether the row's inputs changed, and either skips or emits a history row or an
 * entry row for the Historico at that index. Per-row scroll, offset and state callbacks are kept
 * in composer slots and rebuilt only when their inputs change. The constructor fields are shared,
 * unchanged, by every row this instance renders.
 */
package app.ui.history

import app.subscription.StateSetter
import app.ui.entry.EntryItemComposable
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import y0.p0_2
import y0.s0_2

/**
 * The 4 passed to n_2 matches the four arguments that a receives, and variant picks the branch for
 * every call on this instance.
 */
class HistoryItemLambda(
    @JvmField val items: List<*>,
    @JvmField val viewModel: MainViewModel,
    @JvmField val itemOffset: Float,
    @JvmField val listState: e0.K_2,
    @JvmField val scrollEnabled: Boolean,
    @JvmField val scope: l7.E_2,
    @JvmField val selectionMode: Boolean,
    @JvmField val itemColor: Long,
    @JvmField val offsetState: p0_2,
    @JvmField val queryState: s0_2,
    @JvmField val itemState: s0_2,
    @JvmField val variant: Int
) : kotlin.jvm.internal.n_2(4), a7.g_2 {

    /**
     * Always returns N6.A_2.a; the row is produced only as a side effect on the composer.
     */
    override fun a(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // variant selects which list item composable is emitted
        when (variant) {
            // Variant 0 renders HistoryItem and tags its scroll and offset actions with 0; any
            // other value takes the else branch.
            0 -> {
                val itemScope = scopeArg as e0.e_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                // Both bits of mask 6 zero means the caller sent no flags for itemScope, so g
                // decides: 4 if it reports a change, otherwise 2.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as y0.m_2).g(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Index flags go in the 0x30 bits: 32 if e reports a change, otherwise 16.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as y0.m_2).e(index)) 32 else 16
                }
                // skip recomposition when no input changed
                if ((dirty and 0x93) == 146 && (composer as y0.m_2).D()) {
                    (composer as y0.m_2).T()
                } else {
                    // Skipping needs bits 2 and 16 plus 0x80, and 0x80 can only come from changed.
                    // For example, changed 0x80 with no reported changes gives 0x82 or 0x10, which
                    // is 146, so T skips if D is true. With changed 0 the value is 18, so the row
                    // always renders.
                    val item = items[index]
                    val itemDirty = dirty and 0x7e
                    val historico = item as Historico
                    val composerImpl = composer as y0.m_2
                    // Each Y call is closed by a q(false) call; the last one, after the row is
                    // emitted, closes this first group.
                    composerImpl.Y(1868390003)
                    composerImpl.Y(-1186648634)
                    val offset = itemOffset
                    // A change in offset, listState or scrollEnabled, or later in scope, makes the
                    // stored scroll action stale.
                    val changedScroll = composerImpl.d(offset) or composerImpl.g(listState) or composerImpl.h(scrollEnabled)
                    val coroutineScope = scope
                    val changedScope = changedScroll or composerImpl.i(coroutineScope)
                    var scrollAction = composerImpl.N()
                    val empty = y0.l_2.a_2.a
                    // Slot reads that equal the empty sentinel mean nothing is stored yet, so the
                    // action is built and saved with j0.
                    if (changedScope || scrollAction === empty) {
                        scrollAction = ItemScrollAction(itemOffset, 0, listState, scope, offsetState, scrollEnabled)
                        composerImpl.j0(scrollAction)
                    }
                    val scrollRef = scrollAction as h7.e_2
                    composerImpl.q(false)
                    val onScroll = scrollRef as a7.e_2
                    composerImpl.Y(-1186646368)
                    // The offset action depends only on scope and offset, so changes to listState
                    // or scrollEnabled leave it in place.
                    val changedOffset = composerImpl.i(coroutineScope) or composerImpl.d(offset)
                    var offsetAction = composerImpl.N()
                    if (changedOffset || offsetAction === empty) {
                        offsetAction = ItemOffsetAction(coroutineScope, offset, offsetState, 0)
                        composerImpl.j0(offsetAction)
                    }
                    val offsetRef = offsetAction as h7.e_2
                    composerImpl.q(false)
                    val onOffset = offsetRef as a7.c_2
                    // The query is read fresh on every pass and is not stored in a slot.
                    val query = (queryState.value as y1.K_2).a.b
                    composerImpl.Y(-1186638138)
                    var stateSetter = composerImpl.N()
                    // The StateSetter is built only when the slot is empty, since no inputs are
                    // checked for it.
                    if (stateSetter === empty) {
                        stateSetter = StateSetter(itemState, 2)
                        composerImpl.j0(stateSetter)
                    }
                    val onStateChange = stateSetter as a7.c_2
                    composerImpl.q(false)
                    // The mask 0x6030000 is a fixed set of flags. Shifting itemDirty left by 3 and
                    // masking with 0x380 moves the index flags from 0x70 into the third
                    // parameter's bits; for example, 0x20 becomes 0x100.
                    HistoryItemComposable.HistoryItem(viewModel, historico, index, onScroll, onOffset, selectionMode, query, itemColor, onStateChange, composerImpl, 0x6030000 or ((itemDirty shl 3) and 0x380))
                    composerImpl.q(false)
                }
                return N6.A_2.a
            }
            else -> {
                val itemScope = scopeArg as e0.e_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as y0.l_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as y0.m_2).g(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as y0.m_2).e(index)) 32 else 16
                }
                // skip recomposition when no input changed
                if ((dirty and 0x93) == 146 && (composer as y0.m_2).D()) {
                    (composer as y0.m_2).T()
                } else {
                    val item = items[index]
                    val itemDirty = dirty and 0x7e
                    val historico = item as Historico
                    val composerImpl = composer as y0.m_2
                    composerImpl.Y(555946809)
                    composerImpl.Y(-2060269598)
                    val offset = itemOffset
                    val changedScroll = composerImpl.d(offset) or composerImpl.g(listState) or composerImpl.h(scrollEnabled)
                    val coroutineScope = scope
                    val changedScope = changedScroll or composerImpl.i(coroutineScope)
                    var scrollAction = composerImpl.N()
                    val empty = y0.l_2.a_2.a
                    if (changedScope || scrollAction === empty) {
                        // This branch passes tag 1 to the scroll action where variant 0 passes 0.
                        scrollAction = ItemScrollAction(itemOffset, 1, listState, scope, offsetState, scrollEnabled)
                        composerImpl.j0(scrollAction)
                    }
                    val scrollRef = scrollAction as h7.e_2
                    composerImpl.q(false)
                    val onScroll = scrollRef as a7.e_2
                    composerImpl.Y(-2060267332)
                    val changedOffset = composerImpl.i(coroutineScope) or composerImpl.d(offset)
                    var offsetAction = composerImpl.N()
                    if (changedOffset || offsetAction === empty) {
                        // The offset action is also tagged 1 here.
                        offsetAction = ItemOffsetAction(coroutineScope, offset, offsetState, 1)
                        composerImpl.j0(offsetAction)
                    }
                    val offsetRef = offsetAction as h7.e_2
                    composerImpl.q(false)
                    val onOffset = offsetRef as a7.c_2
                    val query = (queryState.value as y1.K_2).a.b
                    composerImpl.Y(-2060259102)
                    var stateSetter = composerImpl.N()
                    if (stateSetter === empty) {
                        // The StateSetter tag is 3 here, against 2 in variant 0.
                        stateSetter = StateSetter(itemState, 3)
                        composerImpl.j0(stateSetter)
                    }
                    val onStateChange = stateSetter as a7.c_2
                    composerImpl.q(false)
                    // The rest matches variant 0, except that EntryItem is emitted instead of
                    // HistoryItem.
                    EntryItemComposable.EntryItem(viewModel, historico, index, onScroll, onOffset, selectionMode, query, itemColor, onStateChange, composerImpl, 0x6030000 or ((itemDirty shl 3) and 0x380))
                    composerImpl.q(false)
                }
                return N6.A_2.a
            }
        }
    }
}
