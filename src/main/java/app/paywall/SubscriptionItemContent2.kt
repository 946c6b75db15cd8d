package app.paywall

import androidx.compose.foundation.layout.FillElement
import app.tabs.SemanticsLambda
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.SubscriptionState

/**
 * Renders one subscription item. Any state other than UNSPECIFIED or EXPIRED gets the subscribed
 * layout, and everything else gets the unsubscribed column.
 */
class SubscriptionItemContent2(
    val subscriptionState: y0.P1_2,
    val state: MainViewModel,
    val event: y0.s0_2<*>
) : a7.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, composer: Any?, mask: Any?): Any {
        item as e0.e_2
        val currentComposer = composer as y0.l_2
        val intValue = (mask as Number).toInt()
        // The whole body is replaced by T() only when bits 0x11 of the mask equal exactly 16 and
        // D() is true. For example, a mask of 0x10 qualifies but 0x11 does not.
        if ((intValue and 0x11) == 16 && (currentComposer as y0.m_2).D()) {
            (currentComposer as y0.m_2).T()
        } else {
            val value = subscriptionState.getValue() as SubscriptionState
            val contentAlignment = K0.d_2.a_2.e
            val empty = y0.l_2.a_2.a
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            // 有效订阅：既不是未指定，也没有过期
            if (value != SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED &&
                subscriptionState.getValue() as SubscriptionState != SubscriptionState.SUBSCRIPTION_STATE_EXPIRED
            ) {
                // This branch treats every state except UNSPECIFIED and EXPIRED as subscribed.
                val composerImpl = currentComposer as y0.m_2
                // Each branch opens with its own distinct integer key so the two layouts never
                // share stored values.
                composerImpl.Y(204913408)
                v0.s0_2.a(null, 0.0f, 0L, composerImpl, 0, 7)
                // All spacers in the subscribed layout use this same 8f gap.
                val spacing = 8f
                d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, spacing), composerImpl)
                val title = o1.f_2.a(2131689542, composerImpl)
                val fontWeight = app.fonts.F_2.W
                // The title, both boxes and the button all share this one fill modifier.
                val fillModifier: FillElement = androidx.compose.foundation.layout.A_2.a
                v0.P4_2.b(
                    title, fillModifier, 0L, 0L, null, fontWeight, null, 0L, null, E1.h_2(3), 0L, 0, false, 0, 0,
                    null, null, composerImpl, 196656, 0, 130524
                )
                d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, spacing), composerImpl)
                // This node setup is repeated for the label box below, reusing the same
                // constructor and the same four setters in the same order.
                val boxPolicy = androidx.compose.foundation.layout.g_2.e(contentAlignment, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = androidx.compose.ui.f_2.c(fillModifier, composerImpl)
                val constructor = j1.i_2.a_2.b_4
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.m0()
                }
                val setMeasurePolicy = j1.i_2.a_2.e
                y0.T1_2.a(setMeasurePolicy, boxPolicy, composerImpl)
                val setLocals = j1.i_2.a_2.d_4
                y0.T1_2.a(setLocals, boxLocals, composerImpl)
                val setHash = j1.i_2.a_2.f
                // The hash setter runs only on O or when the stored value differs from boxHash.
                // Otherwise the write is skipped.
                if (composerImpl.O || composerImpl.N() != boxHash) {
                    B.s_2.t(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier = j1.i_2.a_2.c_4
                y0.T1_2.a(setModifier, boxModifier, composerImpl)
                composerImpl.Y(114598733)
                // The click handler is rebuilt only when state or event reports a change, or
                // nothing is stored yet. Otherwise the stored instance is reused.
                val changedViewModel = composerImpl.i(state)
                val changed = changedViewModel or composerImpl.g(event)
                var onClick = composerImpl.N()
                if (changed || onClick == empty) {
                    onClick = ResetPreferenceRContinuation(state, event, subscriptionState, 0)
                    composerImpl.j0(onClick)
                }
                val onClickAction = onClick as a7.a_2<Unit>
                composerImpl.q(false)
                // This is the same modifier chain as the unsubscribed button, so both buttons get
                // identical sizing.
                val buttonModifier = androidx.compose.foundation.layout.A_2.p(
                    androidx.compose.foundation.layout.v_2.h(modifierCompanion, 4f, 0.0f, 2), 0.0f, 320f, 1
                ).j(fillModifier)
                composerImpl.Y(114625924)
                // There is no dependency check here. The semantics block is created once, when the
                // slot is empty, and is never rebuilt afterwards.
                var semanticsBlock = composerImpl.N()
                if (semanticsBlock == empty) {
                    semanticsBlock = SemanticsLambda(3)
                    composerImpl.j0(semanticsBlock)
                }
                val semanticsProperties = semanticsBlock as a7.c_2<Any?, Unit>
                composerImpl.q(false)
                val semanticsModifier = q1.n_2.a(buttonModifier, true, semanticsProperties)
                v0.C_2.a(
                    onClickAction, semanticsModifier, false, null,
                    v0.r_2.a(v0.i1_2.a(composerImpl).c, v0.i1_2.a(composerImpl).d, composerImpl),
                    null, null, null, null, SetIntPreferenceDContinuation.subscribedButtonContent, composerImpl,
                    805306368, 492
                )
                // This closes the button box. It pairs with the c0() opened for it above.
                composerImpl.q(true)
                d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, spacing), composerImpl)
                val labelPolicy = androidx.compose.foundation.layout.g_2.e(contentAlignment, false)
                val labelHash = composerImpl.P
                val labelLocals = composerImpl.m()
                val labelModifier = androidx.compose.ui.f_2.c(fillModifier, composerImpl)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.m0()
                }
                y0.T1_2.a(setMeasurePolicy, labelPolicy, composerImpl)
                y0.T1_2.a(setLocals, labelLocals, composerImpl)
                // This follows the same conditional hash write as the button box.
                if (composerImpl.O || composerImpl.N() != labelHash) {
                    B.s_2.t(labelHash, composerImpl, labelHash, setHash)
                }
                y0.T1_2.a(setModifier, labelModifier, composerImpl)
                val note = o1.f_2.a(2131689758, composerImpl)
                val noteStyle = v0.i1_2.c(composerImpl).o
                v0.P4_2.b(
                    note, null, 0L, 0L, null, null, null, 0L, null, E1.h_2(3), 0L, 0, false, 0, 0, null,
                    noteStyle, composerImpl, 0, 0, 65022
                )
                composerImpl.q(true)
                d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, spacing), composerImpl)
                v0.s0_2.a(null, 0.0f, 0L, composerImpl, 0, 7)
                d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, spacing), composerImpl)
                // This ends the subscribed branch group opened with key 204913408.
                composerImpl.q(false)
            } else {
                // 未指定或已过期的订阅
                val composerImpl = currentComposer as y0.m_2
                composerImpl.Y(207681367)
                // The unsubscribed layout is a column holding a single button box.
                val columnPolicy = d0.k.a(d0.b_2.c, K0.d_2.a_2.m, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = androidx.compose.ui.f_2.c(modifierCompanion, composerImpl)
                val constructor = j1.i_2.a_2.b_4
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.m0()
                }
                val setMeasurePolicy = j1.i_2.a_2.e
                y0.T1_2.a(setMeasurePolicy, columnPolicy, composerImpl)
                val setLocals = j1.i_2.a_2.d_4
                y0.T1_2.a(setLocals, columnLocals, composerImpl)
                val setHash = j1.i_2.a_2.f
                if (composerImpl.O || composerImpl.N() != columnHash) {
                    B.s_2.t(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = j1.i_2.a_2.c_4
                y0.T1_2.a(setModifier, columnModifier, composerImpl)
                val fillModifier: FillElement = androidx.compose.foundation.layout.A_2.a
                val boxPolicy = androidx.compose.foundation.layout.g_2.e(contentAlignment, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = androidx.compose.ui.f_2.c(fillModifier, composerImpl)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.m0()
                }
                y0.T1_2.a(setMeasurePolicy, boxPolicy, composerImpl)
                y0.T1_2.a(setLocals, boxLocals, composerImpl)
                if (composerImpl.O || composerImpl.N() != boxHash) {
                    B.s_2.t(boxHash, composerImpl, boxHash, setHash)
                }
                y0.T1_2.a(setModifier, boxModifier, composerImpl)
                composerImpl.Y(773058139)
                val changedViewModel = composerImpl.i(state)
                var onClick = composerImpl.N()
                // This handler depends only on state, so a change to event alone keeps the stored
                // handler.
                if (changedViewModel || onClick == empty) {
                    onClick = ResetPreferenceKContinuation(state, subscriptionState, 0)
                    composerImpl.j0(onClick)
                }
                val onClickAction = onClick as a7.a_2<Unit>
                composerImpl.q(false)
                val buttonModifier = androidx.compose.foundation.layout.A_2.p(
                    androidx.compose.foundation.layout.v_2.h(modifierCompanion, 4f, 0.0f, 2), 0.0f, 320f, 1
                ).j(fillModifier)
                composerImpl.Y(773085443)
                var semanticsBlock = composerImpl.N()
                if (semanticsBlock == empty) {
                    // The argument 4 here differs from the 3 used in the subscribed branch.
                    semanticsBlock = SemanticsLambda(4)
                    composerImpl.j0(semanticsBlock)
                }
                val semanticsProperties = semanticsBlock as a7.c_2<Any?, Unit>
                composerImpl.q(false)
                val semanticsModifier = q1.n_2.a(buttonModifier, true, semanticsProperties)
                v0.C_2.a(
                    onClickAction, semanticsModifier, false, null,
                    v0.r_2.a(v0.i1_2.a(composerImpl).c, v0.i1_2.a(composerImpl).d, composerImpl),
                    null, null, null, null, SetIntPreferenceDContinuation.unsubscribedButtonContent, composerImpl,
                    805306368, 492
                )
                // The first close ends the button box and the second ends the column.
                composerImpl.q(true)
                composerImpl.q(true)
                // This 16f spacer comes after the column is closed, so it sits outside it.
                d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, 16f), composerImpl)
                composerImpl.q(false)
            }
        }
        return Unit
    }
}
