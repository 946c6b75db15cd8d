package app.paywall

import app.subscription.PremiumStateAction
import app.tabs.SemanticsLambda
import app.viewmodel2.MainViewModel
import v0.P4_2
import v0.i1_2
import y0.P1_2
import y0.T1_2
import y0.l_2
import y0.m_2
import y0.s0_2

/**
 * Outlined card content: two labelled rows, a labelled column and a button whose action
 * uses the view model and the mutable state.
 */
class SubscriptionOptionsContent(
    val viewModel2: MainViewModel,
    val mutableState1: s0_2,
    val stateData1: P1_2,
    val stateData2: P1_2,
    val stateData3: P1_2
) : a7.f_2 {

    /**
     * The outer column holds a row, a grouped row, a grouped column and a button. Every Y() is
     * paired with q(false) and every c0() node with q(true), in nesting order.
     */
    override fun invoke(
        cardScope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val p_composer = composer as l_2
        // Skipping needs the masked flags to equal exactly 16; any other value recomposes the
        // whole card.
        val changedFlags = (changed as Number).toInt()

        // Skip when nothing changed and the composer allows skipping
        if ((changedFlags and 0x11) == 16 && (p_composer as m_2).D()) {
            (p_composer as m_2).T()
        } else {
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            val f = 16f
            val modifier = androidx.compose.foundation.layout.v_2.f(modifierCompanion, f)
            val columnArrangement = d0.b_2.c
            val columnAlignment = K0.d_2.a_2.m
            val columnPolicy = d0.k.a(columnArrangement, columnAlignment, p_composer, 0)
            val composerImpl = p_composer as m_2
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = androidx.compose.ui.f_2.c(modifier, p_composer)
            val nodeConstructor = j1.i_2.a_2.b_4
            composerImpl.c0()
            // When O is set, the node is built from nodeConstructor; otherwise m0() runs and the
            // setters apply to the current node.
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = j1.i_2.a_2.e
            T1_2.a(setMeasurePolicy, columnPolicy, p_composer)
            val setLocalMap = j1.i_2.a_2.d_4
            T1_2.a(setLocalMap, columnLocals, p_composer)
            val setCompositeKeyHash = j1.i_2.a_2.f
            // The hash is written only when O is set or when it differs from the stored N().
            if (composerImpl.O || composerImpl.N() != columnHash) {
                B.s_2.t(columnHash, composerImpl, columnHash, setCompositeKeyHash)
            }
            val setModifier = j1.i_2.a_2.c_4
            T1_2.a(setModifier, columnModifier, p_composer)

            val rowArrangement = d0.b_2.a
            val rowAlignment = K0.d_2.a_2.j
            // The first row has no Y() group of its own, unlike the next two blocks.
            val rowPolicy = d0.J_2.a(rowArrangement, rowAlignment, p_composer, 0)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = androidx.compose.ui.f_2.c(modifierCompanion, p_composer)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            T1_2.a(setMeasurePolicy, rowPolicy, p_composer)
            T1_2.a(setLocalMap, rowLocals, p_composer)
            if (composerImpl.O || composerImpl.N() != rowHash) {
                B.s_2.t(rowHash, composerImpl, rowHash, setCompositeKeyHash)
            }
            T1_2.a(setModifier, rowModifier, p_composer)
            val resText = o1.f_2.a(2131690076, p_composer)
            val labelBaseStyle = i1_2.c(p_composer).j
            val labelWeight = app.fonts.F_2.W
            P4_2.b(
                resText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                t1.T_2.a(labelBaseStyle, 0L, 0L, labelWeight, null, 0L, 0, 0L, null, null, 0, 16777211),
                p_composer, 0, 0, 65534
            )
            d0.O_2.a(androidx.compose.foundation.layout.A_2.o(modifierCompanion, f), p_composer)
            // A non-null value that is not a String makes this cast throw ClassCastException.
            P4_2.b(
                stateData1.value as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, p_composer, 0, 0, 131070
            )
            // This closes the first row node; the 8f spacer follows it directly in the outer
            // column.
            composerImpl.q(true)
            val f2 = 8f
            d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, f2), p_composer)

            composerImpl.Y(773497667)
            val secondText = stateData2.value as String?
            val rowPolicy2 = d0.J_2.a(rowArrangement, rowAlignment, p_composer, 0)
            val rowHash2 = composerImpl.P
            val rowLocals2 = composerImpl.m()
            val rowModifier2 = androidx.compose.ui.f_2.c(modifierCompanion, p_composer)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            T1_2.a(setMeasurePolicy, rowPolicy2, p_composer)
            T1_2.a(setLocalMap, rowLocals2, p_composer)
            if (composerImpl.O || composerImpl.N() != rowHash2) {
                B.s_2.t(rowHash2, composerImpl, rowHash2, setCompositeKeyHash)
            }
            T1_2.a(setModifier, rowModifier2, p_composer)
            P4_2.b(
                o1.f_2.a(2131689749, p_composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                t1.T_2.a(i1_2.c(p_composer).j, 0L, 0L, labelWeight, null, 0L, 0, 0L, null, null, 0, 16777211),
                p_composer, 0, 0, 65534
            )
            d0.O_2.a(androidx.compose.foundation.layout.A_2.o(modifierCompanion, f), p_composer)
            // A null value shows as the text "null" through toString().
            P4_2.b(
                secondText.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, p_composer, 0, 0, 131070
            )
            // The row node closes first, then the 8f spacer is added, then group 773497667 closes.
            composerImpl.q(true)
            d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, f2), p_composer)
            composerImpl.q(false)

            // This block is a column, so label and value stack with no spacer between them.
            composerImpl.Y(773522707)
            val thirdText = stateData3.value as String?
            val innerColumnPolicy = d0.k.a(columnArrangement, columnAlignment, p_composer, 0)
            val innerColumnHash = composerImpl.P
            val innerColumnLocals = composerImpl.m()
            val innerColumnModifier = androidx.compose.ui.f_2.c(modifierCompanion, p_composer)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            T1_2.a(setMeasurePolicy, innerColumnPolicy, p_composer)
            T1_2.a(setLocalMap, innerColumnLocals, p_composer)
            if (composerImpl.O || composerImpl.N() != innerColumnHash) {
                B.s_2.t(innerColumnHash, composerImpl, innerColumnHash, setCompositeKeyHash)
            }
            T1_2.a(setModifier, innerColumnModifier, p_composer)
            P4_2.b(
                o1.f_2.a(2131689582, p_composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                t1.T_2.a(i1_2.c(p_composer).j, 0L, 0L, labelWeight, null, 0L, 0, 0L, null, null, 0, 16777211),
                p_composer, 0, 0, 65534
            )
            P4_2.b(
                thirdText.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, p_composer, 0, 0, 131070
            )
            composerImpl.q(true)
            // This closes group 773522707 after the inner column. The 16f spacer then separates
            // the block from the button.
            composerImpl.q(false)
            d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifierCompanion, f), p_composer)

            // Remembered click action, recreated when the view model or the state changes
            composerImpl.Y(773546671)
            val viewModel = viewModel2
            val changedViewModel = composerImpl.i(viewModel)
            val state = mutableState1
            // Boolean `or` does not short-circuit, so g(state) runs even when i(viewModel) already
            // reported a change.
            val inputsChanged = changedViewModel or composerImpl.g(state)
            var rememberedAction: Any? = composerImpl.N()
            val empty = y0.l_2.a_2.a
            // The first pass finds the empty marker and stores a new action with j0(). Later
            // passes reuse the stored one unless an input changed.
            if (inputsChanged || rememberedAction === empty) {
                rememberedAction = PremiumStateAction(8, viewModel, state)
                composerImpl.j0(rememberedAction)
            }
            val onClick = rememberedAction as a7.a_2
            composerImpl.q(false)
            val buttonPadding = androidx.compose.foundation.layout.v_2.h(modifierCompanion, 4f, 0.0f, 2)

            composerImpl.Y(773564483)
            // This has no inputs: the SemanticsLambda is built once, when the slot is empty, and
            // is never rebuilt for a new viewModel or state.
            var rememberedSemantics: Any? = composerImpl.N()
            if (rememberedSemantics === empty) {
                rememberedSemantics = SemanticsLambda(7)
                composerImpl.j0(rememberedSemantics)
            }
            val semanticsProperties = rememberedSemantics as a7.c_2
            composerImpl.q(false)
            // The semantics come from the remembered lambda, so the button's modifier keeps the
            // same semantics object across passes.
            val buttonModifier = q1.n_2.a(buttonPadding, true, semanticsProperties)
            val defaultContentPadding = v0.r_2.a
            v0.C_2.a(
                onClick, buttonModifier, false, null,
                v0.r_2.a(i1_2.a(p_composer).c, i1_2.a(p_composer).d, p_composer),
                null, null, null, null, SubscriptionOptionsComposables.buttonContent, p_composer,
                805306368, 492
            )
            // This closes the outer column opened at the start of the else branch.
            composerImpl.q(true)
        }
        return N6.A_2.a
    }
}
