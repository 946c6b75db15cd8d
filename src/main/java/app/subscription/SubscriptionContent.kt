/*
 * Lays out two texts, a middle section that depends on the SubscriptionState held in
 * subscriptionState, and then a nested button group. Ordinal 5 adds text and a button running
 * SubscriptionAction(1, ...), ordinal 3 adds a v0.s0_2 element, text and a button running
 * SubscriptionAction(2, ...), and every other ordinal shows a three-piece styled text. The group
 * always holds a primary button from LaunchAction(viewModel, scope, 4), and adds a secondary one
 * from LaunchAction(scope, viewModel, 5) only for UNSPECIFIED or EXPIRED. Handlers and semantics
 * blocks are read from N() and passed to j0 only when rebuilt, so they are rebuilt only when an
 * input changes.
 */
package app.subscription

import androidx.compose.foundation.layout.FillElement
import app.actions.LaunchAction
import app.components.SemanticsBlock
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.SubscriptionState
import v0.P4_2

class SubscriptionContent(
    val viewModel: MainViewModel,
    val state: y0.s0_2,
    val subscriptionState: y0.s0_2,
    val scope: l7.E_2,
    val buttonColors: v0.q_2,
    val onRetry: y0.s0_2,
) : a7.e_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as y0.l_2
        // Inputs unchanged since the last composition: skip
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as y0.m_2).D()) {
            composer.T()
        } else {
            val modifier = androidx.compose.ui.g_2.a_2.a
            val sectionSpacing = 24f
            // sectionSpacing goes into this outer layout's modifier and is used again for the gap
            // before the button group.
            val columnModifier = androidx.compose.foundation.layout.v_2.f(modifier, sectionSpacing)
            val columnPolicy = d0.k.a(d0.b_2.c, K0.d_2.a_2.m, composer, 0)
            val composerImpl = composer as y0.m_2
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.f_2.c(columnModifier, composer)
            val constructor = j1.i_2.a_2.b_4
            composerImpl.c0()
            // O chooses between l(constructor) and m0(). The button group below repeats this
            // branch with the same constructor.
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = j1.i_2.a_2.e
            y0.T1_2.a(setMeasurePolicy, columnPolicy, composer)
            val setLocalMap = j1.i_2.a_2.d_4
            y0.T1_2.a(setLocalMap, localMap, composer)
            val setKeyHash = j1.i_2.a_2.f
            // keyHash reaches B.s_2.t only when O is set or N() returns a different value, so an
            // unchanged hash skips that call.
            if (composerImpl.O || composerImpl.N() != keyHash) {
                B.s_2.t(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = j1.i_2.a_2.c_4
            y0.T1_2.a(setModifier, materialized, composer)

            P4_2.b(
                o1.f_2.a(2131690036, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                v0.i1_2.c(composer).g, composer, 0, 0, 65534
            )
            val itemSpacing = 16f
            d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifier, itemSpacing), composer)
            P4_2.b(
                o1.f_2.a(2131689933, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifier, itemSpacing), composer)

            val currentState: y0.P1_2 = subscriptionState
            // The cast throws if the held value is not a SubscriptionState.
            val stateValue = currentState.value as SubscriptionState
            val emptyMarker = y0.l_2.a_2.a
            // The branches match on ordinal, so they depend on the declaration order of
            // SubscriptionState, and reordering its constants changes which branch runs. Each
            // branch opens its own Y keys and closes each one with a matching q(false).
            when (stateValue.ordinal) {
                5 -> {
                    composerImpl.Y(1645554644)
                    P4_2.b(
                        o1.f_2.a(2131689672, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                    d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifier, itemSpacing), composer)
                    composerImpl.Y(-1886572226)
                    // or is a function call, not a short-circuit, so i(viewModel) and g(state)
                    // both run on every pass. With ||, the second call would be skipped whenever
                    // the first returns true.
                    val actionChanged = composerImpl.i(viewModel) or composerImpl.g(state)
                    var action = composerImpl.N()
                    // A new SubscriptionAction is built only when an input changed or N() returned
                    // emptyMarker, as on a first pass. Otherwise the value from N() is reused as
                    // onClick.
                    if (actionChanged || action == emptyMarker) {
                        action = SubscriptionAction(1, viewModel, state)
                        composerImpl.j0(action)
                    }
                    val onClick = action as a7.a_2
                    composerImpl.q(false)
                    val buttonModifier = androidx.compose.foundation.layout.A_2.p(
                        androidx.compose.foundation.layout.v_2.h(modifier, 4f, 0.0f, 2), 0.0f, 320f, 1
                    ).j(androidx.compose.foundation.layout.A_2.a)
                    composerImpl.Y(-1886555792)
                    var semantics = composerImpl.N()
                    // No inputs are checked here, so SemanticsBlock(7) is created once, when N()
                    // returns emptyMarker, and is reused after that.
                    if (semantics == emptyMarker) {
                        semantics = SemanticsBlock(7)
                        composerImpl.j0(semantics)
                    }
                    val semanticsProperties = semantics as a7.c_2
                    composerImpl.q(false)
                    val semanticModifier = q1.n_2.a(buttonModifier, true, semanticsProperties)
                    v0.C_2.a(
                        onClick, semanticModifier, false, null,
                        v0.r_2.a(v0.i1_2.a(composer).c, v0.i1_2.a(composer).d, composer), null, null, null, null,
                        SubscriptionSingletons.statusButtonContent, composer, 805306368, 492
                    )
                    composerImpl.q(false)
                }
                3 -> {
                    composerImpl.Y(1647019952)
                    v0.s0_2.a(null, 0.0f, 0L, composer, 0, 7)
                    P4_2.b(
                        o1.f_2.a(2131689525, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                    d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifier, itemSpacing), composer)
                    composerImpl.Y(-1886523682)
                    val actionChanged = composerImpl.i(viewModel) or composerImpl.g(state)
                    var action = composerImpl.N()
                    if (actionChanged || action == emptyMarker) {
                        // The action itself differs from the ordinal 5 branch only in kind 2
                        // against kind 1.
                        action = SubscriptionAction(2, viewModel, state)
                        composerImpl.j0(action)
                    }
                    val onClick = action as a7.a_2
                    composerImpl.q(false)
                    val buttonModifier = androidx.compose.foundation.layout.A_2.p(
                        androidx.compose.foundation.layout.v_2.h(modifier, 4f, 0.0f, 2), 0.0f, 320f, 1
                    ).j(androidx.compose.foundation.layout.A_2.a)
                    composerImpl.Y(-1886507248)
                    var semantics = composerImpl.N()
                    if (semantics == emptyMarker) {
                        semantics = SemanticsBlock(8)
                        composerImpl.j0(semantics)
                    }
                    val semanticsProperties = semantics as a7.c_2
                    composerImpl.q(false)
                    val semanticModifier = q1.n_2.a(buttonModifier, true, semanticsProperties)
                    v0.C_2.a(
                        onClick, semanticModifier, false, null,
                        v0.r_2.a(v0.i1_2.a(composer).c, v0.i1_2.a(composer).d, composer), null, null, null, null,
                        SubscriptionSingletons.pendingButtonContent, composer, 805306368, 492
                    )
                    composerImpl.q(false)
                }
                else -> {
                    composerImpl.Y(1648453702)
                    composerImpl.Y(-1886484695)
                    // The text is built in three pieces (plain, styled, then plain again) and
                    // turned into annotatedText by i().
                    val builder = t1.c_2.b_2()
                    builder.b(o1.f_2.a(2131689785, composer))
                    composerImpl.Y(-1886480734)
                    // Middle part of the text is styled with app.fonts.F_2.W
                    val styleIndex = builder.h(
                        t1.I_2(0L, 0L, app.fonts.F_2.W, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
                    )
                    // e(styleIndex) sits in finally, so the range opened by h is closed even if
                    // the lookup throws, and the third piece stays outside the style.
                    try {
                        builder.b(o1.f_2.a(2131689502, composer))
                    } finally {
                        builder.e(styleIndex)
                    }
                    composerImpl.q(false)
                    builder.b(o1.f_2.a(2131689596, composer))
                    val annotatedText = builder.i()
                    composerImpl.q(false)
                    // Unlike the other two branches, this one shows only text and no button.
                    P4_2.c(
                        annotatedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        null, composer, 0, 0, 262142
                    )
                    composerImpl.q(false)
                }
            }

            // A gap of 24 here, against 16 between the items above, separates the state section
            // from the button group.
            d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifier, sectionSpacing), composer)
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.A_2.a
            val horizontalAlignment: K0.f_2.a_2 = K0.d_2.a_2.o
            // The button group is a second layout node opened with the same constructor and setter
            // sequence as the outer one, but with its own policy, hash and fillMaxWidth modifier.
            val buttonsPolicy = d0.k.a(d0.b_2.e, horizontalAlignment, composer, 54)
            val buttonsKeyHash = composerImpl.P
            val buttonsLocalMap = composerImpl.m()
            val buttonsMaterialized = androidx.compose.ui.f_2.c(fillMaxWidth, composer)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.m0()
            }
            y0.T1_2.a(setMeasurePolicy, buttonsPolicy, composer)
            y0.T1_2.a(setLocalMap, buttonsLocalMap, composer)
            if (composerImpl.O || composerImpl.N() != buttonsKeyHash) {
                B.s_2.t(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
            }
            y0.T1_2.a(setModifier, buttonsMaterialized, composer)

            composerImpl.Y(-1126187606)
            // This check is keyed on viewModel and scope and uses the same non-short-circuit or.
            // The primary button appears in every state.
            val primaryChanged = composerImpl.i(viewModel) or composerImpl.i(scope)
            var primary = composerImpl.N()
            if (primaryChanged || primary == emptyMarker) {
                primary = LaunchAction(viewModel, scope, 4)
                composerImpl.j0(primary)
            }
            val onPrimary = primary as a7.a_2
            composerImpl.q(false)
            val primaryContent: G0.f_2 = SubscriptionSingletons.actionButtonContent
            // buttonColors from the caller is used only here, and the secondary button passes a
            // value from v0.r_2.d in that slot instead.
            v0.C_2.a(onPrimary, null, false, null, buttonColors, null, null, null, null, primaryContent, composer, 805306368, 494)
            d0.O_2.a(androidx.compose.foundation.layout.A_2.d(modifier, itemSpacing), composer)

            composerImpl.Y(-1126160134)
            // This reads currentState.value again rather than using stateValue, so it checks the
            // value as of this read.
            if (currentState.value as SubscriptionState == SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED
                || currentState.value as SubscriptionState == SubscriptionState.SUBSCRIPTION_STATE_EXPIRED
            ) {
                composerImpl.Y(-1126153858)
                val secondaryChanged = composerImpl.i(scope) or composerImpl.i(viewModel)
                var secondary = composerImpl.N()
                if (secondaryChanged || secondary == emptyMarker) {
                    // The argument order differs from the primary action: here scope comes first
                    // and the kind is 5, against viewModel first and kind 4.
                    secondary = LaunchAction(scope, viewModel, 5)
                    composerImpl.j0(secondary)
                }
                val onSecondary = secondary as a7.a_2
                composerImpl.q(false)
                // onRetry reaches only this button's content, through SecondaryButtonContent.
                v0.C_2.a(
                    onSecondary, null, false, null,
                    v0.r_2.d(o1.a_2.a(2131034185, composer), v0.i1_2.a(composer).p, composer, 12), null, null, null, null,
                    G0.g_2.b(760551708, SecondaryButtonContent(onRetry), composer), composer, 805306368, 494
                )
            }
            com.google.android.recaptcha.internal.a_2.v(composerImpl, false, true, true)
        }
        return Unit
    }
}
