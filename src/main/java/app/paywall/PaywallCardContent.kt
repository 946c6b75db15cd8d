/*
 * Emits the main paywall card into the composer it is invoked with. A 16f-padded outer column
 * holds header, subtitle and body rows, each pairing a bold label from a string resource with text
 * read from a state holder. After them come a pricing_reminder_header string formatted with the
 * body value and a button. Layout groups follow one repeated sequence on composerImpl and close
 * with q(true), and each Y call with a literal key closes with a later q(false). The click action,
 * a PremiumStateAction(9, viewModel, productState), is kept in the composer and rebuilt only when
 * a check on either reference is true or the slot is empty.
 */
package app.paywall

import app.subscription.PremiumStateAction
import app.camera2.ComposerHelper
import app.tabs.SemanticsLambda
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

/**
 * viewModel and productState feed only the click action and its checks. headerState, subtitleState
 * and bodyState are read through value on each invocation, and bodyState is read twice.
 */
class PaywallCardContent(
    val viewModel: MainViewModel,
    val productState: y0.s0_2<*>,
    val headerState: y0.P1_2<*>,
    val subtitleState: y0.P1_2<*>,
    val bodyState: y0.P1_2<*>,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val columnScope = scopeArg as d0.n_2
        val composer = composerArg as y0.l_2
        // A non-Number changedArg makes this cast throw. Traced: 16 and 0x11 is 16, so with D()
        // true only T() runs. 1 and 0x11 is 1, and 48 and 0x11 is 16, so 1 always builds the card
        // and 48 takes the same test as 16.
        val intValue = (changedArg as Number).toInt()
        if ((intValue and 0x11) == 16 &&
            (composer as y0.m_2).D()
        ) {
            composer.T()
        } else {
            // Padding of 16f from v_2.f applies to the outer column alone. Every nested row,
            // spacer and the button modifier start from the bare modifier.
            val modifier = androidx.compose.ui.g_2.a_2.a
            val largeSpacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.v_2.f(modifier, largeSpacing)
            val columnPolicy =
                d0.k.a(
                    d0.b_2.c,
                    K0.d_2.a_2.m,
                    composer,
                    0,
                )
            // composerImpl is composer under another type. Every group below repeats one template:
            // capture P and m() before c0(), call l(nodeConstructor) when O is true or m0()
            // otherwise, then write the policy, locals, conditional key hash and modifier in that
            // order.
            val composerImpl = composer as y0.m_2
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = androidx.compose.ui.f_2.c(paddedModifier, composer)
            val nodeConstructor = j1.i_2.a_2.b_4
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = j1.i_2.a_2.e
            y0.T1_2.a(setMeasurePolicy, columnPolicy, composer)
            val setLocals = j1.i_2.a_2.d_4
            y0.T1_2.a(setLocals, columnLocals, composer)
            val setKeyHash = j1.i_2.a_2.f
            // ComposerHelper.updateKeyHash runs only when O is true or N() no longer equals the P
            // captured for this group.
            if (composerImpl.O ||
                composerImpl.N() != columnKeyHash
            ) {
                ComposerHelper.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = j1.i_2.a_2.c_4
            y0.T1_2.a(setModifier, columnModifier, composer)
            val rowArrangement = d0.b_2.a
            val rowAlignment = K0.d_2.a_2.j
            val headerRowPolicy =
                d0.J_2.a(
                    rowArrangement,
                    rowAlignment,
                    composer,
                    0,
                )
            val headerRowKeyHash = composerImpl.P
            val headerRowLocals = composerImpl.m()
            val headerRowModifier = androidx.compose.ui.f_2.c(modifier, composer)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            y0.T1_2.a(setMeasurePolicy, headerRowPolicy, composer)
            y0.T1_2.a(setLocals, headerRowLocals, composer)
            if (composerImpl.O ||
                composerImpl.N() != headerRowKeyHash
            ) {
                ComposerHelper.updateKeyHash(headerRowKeyHash, composerImpl, headerRowKeyHash, setKeyHash)
            }
            y0.T1_2.a(setModifier, headerRowModifier, composer)
            val headerLabel =
                o1.f_2.a(
                    R.string.paywall_header,
                    composer,
                )
            // The base style is v0.i1_2.c(composer).j, copied with labelWeight. The same copy is
            // rebuilt inline for the subtitle and body labels.
            val labelStyle =
                v0.i1_2
                    .c(composer)
                    .j
            val labelWeight = app.fonts.F_2.W
            v0.P4_2.b(
                headerLabel,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                t1.T_2.a(labelStyle, 0L, 0L, labelWeight, null, 0L, 0, 0L, null, null, 0, 16777211),
                composer,
                0,
                0,
                65534,
            )
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.o(modifier, largeSpacing),
                composer,
            )
            // The non-null String cast throws when headerState holds null. The subtitle and body
            // values use String? and toString() instead.
            v0.P4_2.b(
                headerState.value as String,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
            // Ends the header row; the 8f spacer after it belongs to the outer column.
            composerImpl.q(true)
            val smallSpacing = 8f
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.d(modifier, smallSpacing),
                composer,
            )
            // This literal-keyed group wraps the subtitle row and the 8f spacer after it, ending
            // at the matching q(false).
            composerImpl.Y(773611299)
            // A null subtitle is not rejected. It reaches the row as the text null through
            // toString().
            val value =
                subtitleState.value as String?
            val subtitleRowPolicy =
                d0.J_2.a(
                    rowArrangement,
                    rowAlignment,
                    composer,
                    0,
                )
            val subtitleRowKeyHash = composerImpl.P
            val subtitleRowLocals = composerImpl.m()
            val subtitleRowModifier = androidx.compose.ui.f_2.c(modifier, composer)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            y0.T1_2.a(setMeasurePolicy, subtitleRowPolicy, composer)
            y0.T1_2.a(setLocals, subtitleRowLocals, composer)
            if (composerImpl.O ||
                composerImpl.N() != subtitleRowKeyHash
            ) {
                ComposerHelper.updateKeyHash(subtitleRowKeyHash, composerImpl, subtitleRowKeyHash, setKeyHash)
            }
            y0.T1_2.a(setModifier, subtitleRowModifier, composer)
            v0.P4_2.b(
                o1.f_2.a(
                    R.string.get_started_header,
                    composer,
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                t1.T_2.a(
                    v0.i1_2
                        .c(composer)
                        .j,
                    0L,
                    0L,
                    labelWeight,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    0,
                    16777211,
                ),
                composer,
                0,
                0,
                65534,
            )
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.o(modifier, largeSpacing),
                composer,
            )
            // valueComposer and restComposer are further names for composer. All later calls write
            // into that same instance.
            val subtitleText = value.toString()
            val valueComposer = composer
            val restComposer = valueComposer
            v0.P4_2.b(
                subtitleText,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                valueComposer,
                0,
                0,
                131070,
            )
            composerImpl.q(true)
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.d(modifier, smallSpacing),
                restComposer,
            )
            composerImpl.q(false)
            // Here the body is a row, so its label, a 16f spacer and its text sit side by side.
            // bodyState is kept as bodySource for the second read further down.
            composerImpl.Y(773636421)
            val bodySource = bodyState
            val value2 = bodySource.value as String?
            val bodyRowPolicy =
                d0.J_2.a(
                    rowArrangement,
                    rowAlignment,
                    restComposer,
                    0,
                )
            val bodyRowKeyHash = composerImpl.P
            val bodyRowLocals = composerImpl.m()
            val bodyRowModifier = androidx.compose.ui.f_2.c(modifier, restComposer)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            y0.T1_2.a(setMeasurePolicy, bodyRowPolicy, restComposer)
            y0.T1_2.a(setLocals, bodyRowLocals, restComposer)
            if (composerImpl.O ||
                composerImpl.N() != bodyRowKeyHash
            ) {
                ComposerHelper.updateKeyHash(bodyRowKeyHash, composerImpl, bodyRowKeyHash, setKeyHash)
            }
            y0.T1_2.a(setModifier, bodyRowModifier, restComposer)
            val bodyLabel =
                o1.f_2.a(
                    R.string.no_payment_header,
                    restComposer,
                )
            val bodyLabelStyle =
                t1.T_2.a(
                    v0.i1_2
                        .c(restComposer)
                        .j,
                    0L,
                    0L,
                    labelWeight,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    0,
                    16777211,
                )
            // The one-slot argument array is created now but filled only just before the formatted
            // string is resolved. Until then, its slot holds null.
            val formatArgs = arrayOfNulls<Any>(1)
            v0.P4_2.b(
                bodyLabel,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                bodyLabelStyle,
                restComposer,
                0,
                0,
                65534,
            )
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.o(modifier, largeSpacing),
                restComposer,
            )
            v0.P4_2.b(
                value2.toString(),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                restComposer,
                0,
                0,
                131070,
            )
            // q(true) ends the body row and q(false) immediately ends its Y group, so the 16f
            // spacer that follows sits directly in the outer column.
            composerImpl.q(true)
            composerImpl.q(false)
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.d(modifier, largeSpacing),
                restComposer,
            )
            // This is a second read of bodySource, separate from value2. A null value puts the
            // text null into the formatted pricing_reminder_header string.
            formatArgs[0] = (bodySource.value as String?).toString()
            v0.P4_2.b(
                o1.f_2.b(R.string.pricing_reminder_header, formatArgs, restComposer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                restComposer,
                0,
                0,
                131070,
            )
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.d(modifier, largeSpacing),
                restComposer,
            )
            composerImpl.Y(773675412)
            val viewModelRef = viewModel
            val viewModelChanged = composerImpl.i(viewModelRef)
            val productRef = productState
            // or evaluates both checks every time. With ||, the g call would be skipped whenever
            // viewModelChanged is true.
            val anyChanged = viewModelChanged or composerImpl.g(productRef)
            var onClick = composerImpl.N()
            val emptySlot = y0.l_2.a_2.a
            // On the first pass, N() gives emptySlot, so PremiumStateAction(9, viewModel,
            // productState) is created and passed to j0. When both checks are false and the slot
            // is filled, that stored object is reused.
            if (anyChanged ||
                onClick == emptySlot
            ) {
                onClick =
                    PremiumStateAction(
                        9,
                        viewModelRef,
                        productRef,
                    )
                composerImpl.j0(onClick)
            }
            // The cached value must be a no-argument function; anything else makes this cast
            // throw.
            val onClickAction = onClick as () -> Unit
            composerImpl.q(false)
            val buttonModifier =
                androidx.compose.foundation.layout.v_2.h(
                    modifier,
                    4f,
                    0.0f,
                    2,
                )
            // No dependency check guards this slot. SemanticsLambda(8) is created once when the
            // slot is empty and then reused.
            composerImpl.Y(773693379)
            var semanticsValue = composerImpl.N()
            if (semanticsValue == emptySlot) {
                semanticsValue =
                    SemanticsLambda(8)
                composerImpl.j0(semanticsValue)
            }
            val semanticsProperties = semanticsValue as (Any?) -> Unit
            composerImpl.q(false)
            val semanticsModifier =
                q1.n_2.a(
                    buttonModifier,
                    true,
                    semanticsProperties,
                )
            val contentPadding = v0.r_2.a
            // The button receives the cached action, the semantics modifier, a value built by
            // v0.r_2.a from members c and d of v0.i1_2.a(restComposer), and
            // PaywallComposables.buttonContent as its content.
            v0.C_2.a(
                onClickAction,
                semanticsModifier,
                false,
                null,
                v0.r_2.a(
                    v0.i1_2.a(restComposer).c,
                    v0.i1_2.a(restComposer).d,
                    restComposer,
                ),
                null,
                null,
                null,
                null,
                PaywallComposables.buttonContent,
                restComposer,
                805306368,
                492,
            )
            // Ends the outer column begun at the top of this branch.
            composerImpl.q(true)
        }
        return Unit
    }
}
