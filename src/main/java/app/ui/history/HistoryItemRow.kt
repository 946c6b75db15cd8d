/*
 * Draws one history row: the entry's date as text, a gap, then buttons for select, share and copy.
 * The row node, and a progress box while copied is true, are emitted through the composer by hand,
 * setting measure policy, local map, key hash and modifier in that order. Each button's action
 * object is kept in a composer slot and rebuilt only when one of its inputs changed or the slot
 * holds the empty marker, so recompositions reuse the same action. The copied state chooses
 * between the progress box and the select button and is also handed to SelectHistoryAction.
 */
package app.ui.history

import android.content.Context
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import v0.O2_2
import v0.P4_2
import v0.b1_2
import v0.i1_2
import y0.G0_2
import y0.T1_2
import y0.s0_2

class HistoryItemRow(
    val historico: Historico,
    val repository: MainViewModel,
    val context: Context,
    val onSelect: a7.c_2<Historico, N6.A_2>,
    val scope: l7.E_2,
    val analytics: FirebaseAnalytics,
    val clipboard: k1.Y_2,
    val copied: s0_2<Boolean>,
) : a7.f_2<e0.e_2, y0.l_2, Int, N6.A_2> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: e0.e_2, composer: y0.l_2, changed: Int): N6.A_2 {
        if ((changed and 0x11) == 16 && (composer as y0.m_2).D()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.g_2.a_2.a
            val horizontalPadding = 8f
            val paddedModifier = androidx.compose.foundation.layout.v_2.h(modifier, horizontalPadding, 0.0f, 2)
            // Row: date text, spacer, then the select, share and copy buttons
            val rowPolicy = d0.J_2.a(d0.b_2.b, K0.d_2.a_2.j, composer, 6)
            val composerImpl = composer as y0.m_2
            val compositeKeyHash = composerImpl.P
            val localMap: G0_2 = composerImpl.m()
            val rowModifier = androidx.compose.ui.f_2.c(paddedModifier, composer)
            val nodeConstructor = j1.i_2.a_2.b_4
            // After c0(), a true O leads to l(nodeConstructor) and otherwise m0() is called. Each
            // node opened this way is closed later by a q(true).
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = j1.i_2.a_2.e
            T1_2.a(setMeasurePolicy, rowPolicy, composer)
            val setLocalMap = j1.i_2.a_2.d_4
            T1_2.a(setLocalMap, localMap, composer)
            val setCompositeKeyHash = j1.i_2.a_2.f
            // The key hash is written when O is true or when N() returns something other than the
            // current compositeKeyHash.
            if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                B.s_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = j1.i_2.a_2.c_4
            T1_2.a(setModifier, rowModifier, composer)
            val rowScope = d0.N_2.a
            val historico = this.historico
            val date = historico.date
            val dateValue = Date(date)
            // Style 3 is DateFormat.SHORT for both date and time in the device locale. date is
            // read by Date as epoch milliseconds.
            val dateText = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault()).format(dateValue)
            // Every Y call in this method is closed by a later q(false), keeping the groups
            // balanced whichever branch runs.
            composerImpl.Y(-1547850495)
            val centerVertically = K0.d_2.a_2.k
            if (dateText != null) {
                P4_2.b(dateText, rowScope.a(androidx.compose.foundation.layout.v_2.h(modifier, horizontalPadding, 0.0f, 2), centerVertically), 0L, 0L, null, null, null,
                    0L, null, E1.h_2(1), 0L, 0, false, 0, 0, null, i1_2.c(composer).m, composer, 0, 0, 65020)
            }
            composerImpl.q(false)
            d0.O_2.a(rowScope.b(modifier, 1.0f, true), composer)
            val copied = this.copied
            // Reading copied.value here means a change to it recomposes the row and swaps the
            // progress box and the select button.
            val isBusy: Boolean = copied.value
            val emptySlot = y0.l_2.a_2.a
            val repository = this.repository
            val context = this.context
            val scope = this.scope
            val analytics = this.analytics
            if (isBusy) {
                // Progress indicator in place of the select button
                composerImpl.Y(-738200970)
                val boxPolicy: h1.J_2 = androidx.compose.foundation.layout.g_2.e(K0.d_2.a_2.e, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap: G0_2 = composerImpl.m()
                val boxModifier = androidx.compose.ui.f_2.c(modifier, composer)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.m0()
                }
                T1_2.a(setMeasurePolicy, boxPolicy, composer)
                T1_2.a(setLocalMap, boxLocalMap, composer)
                if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                    B.s_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                T1_2.a(setModifier, boxModifier, composer)
                O2_2.b(androidx.compose.foundation.layout.A_2.l(modifier, 24f), 0L, 0.0f, 0L, 0, composer, 6, 30)
                composerImpl.q(true)
                composerImpl.q(false)
            } else {
                composerImpl.Y(-737851786)
                composerImpl.Y(-1547820366)
                // The `or` operator does not short-circuit, so every i and g call runs on each
                // pass even after one has returned true.
                val instancesChanged = composerImpl.i(repository) or composerImpl.i(historico) or composerImpl.i(context)
                val onSelect = this.onSelect
                val selectChanged = instancesChanged or composerImpl.g(onSelect) or composerImpl.i(scope) or composerImpl.i(analytics)
                var selectAction = composerImpl.N()
                // A new SelectHistoryAction is stored with j0 when any check is true or N()
                // returns the empty marker, as on first composition. Otherwise the stored instance
                // is reused.
                if (selectChanged || selectAction === emptySlot) {
                    selectAction = SelectHistoryAction(repository, historico, onSelect, scope, copied, context, analytics, 0)
                    composerImpl.j0(selectAction)
                }
                // The slot value is untyped, so it is cast back to the callback type the button
                // expects.
                val onSelectClick = selectAction as a7.a_2<N6.A_2>
                composerImpl.q(false)
                b1_2.b(onSelectClick, rowScope.a(modifier, centerVertically), false, null, null, G0.g_2.b(-2077457677, EmptyStateContent(context, 0), composer), composer, 196608, 28)
                composerImpl.q(false)
            }
            composerImpl.Y(-1547782345)
            // Sharing does not use repository, so only these four inputs decide whether
            // ShareHistoryAction is rebuilt.
            val shareChanged = composerImpl.i(context) or composerImpl.i(historico) or composerImpl.i(scope) or composerImpl.i(analytics)
            var shareAction = composerImpl.N()
            if (shareChanged || shareAction === emptySlot) {
                shareAction = ShareHistoryAction(context, scope, historico, analytics, 0)
                composerImpl.j0(shareAction)
            }
            val onShareClick = shareAction as a7.a_2<N6.A_2>
            composerImpl.q(false)
            b1_2.b(onShareClick, rowScope.a(modifier, centerVertically), false, null, null, HistoryItemIcons.shareIcon, composer, 196608, 28)
            composerImpl.Y(-1547732715)
            val clipboard = this.clipboard
            // Copying needs six inputs, and a change in any of them replaces the stored
            // CopyHistoryAction.
            val copyChanged = composerImpl.i(clipboard) or composerImpl.i(context) or composerImpl.i(historico) or composerImpl.i(repository) or composerImpl.i(scope) or composerImpl.i(analytics)
            var copyAction = composerImpl.N()
            if (copyChanged || copyAction === emptySlot) {
                copyAction = CopyHistoryAction(clipboard, context, historico, repository, scope, analytics, 0)
                composerImpl.j0(copyAction)
            }
            val onCopyClick = copyAction as a7.a_2<N6.A_2>
            composerImpl.q(false)
            b1_2.b(onCopyClick, rowScope.a(modifier, centerVertically), false, null, null, HistoryItemIcons.copyIcon, composer, 196608, 28)
            // This q(true) closes the row node opened at the start.
            composerImpl.q(true)
        }
        return N6.A_2.a
    }
}
