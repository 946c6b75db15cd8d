/*
 * Emits the alternate paywall card into the composer it is invoked with. A padded outer column
 * holds a header row, a subtitle row and a body column, each pairing a bold label from a string
 * resource with text read from a state holder. After them come two spacers, the cost_summary text
 * and a button. Every layout group is built by one repeated sequence on composerImpl and closed by
 * q(true), and each Y call with a literal key is closed by a later q(false). The click action is
 * stored in the composer and rebuilt only when a check on the view model or product state is true
 * or the slot is empty.
 */
package app.paywall

import app.subscription.PremiumStateAction
import app.camera2.ComposerHelper
import app.tabs.SemanticsLambda
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

/**
 * viewModel and productState are used only to build and check the click action. The three P1_2
 * holders are read through value on each invocation, so the card shows whatever they hold at that
 * moment.
 */
class PaywallAltCardContent(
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
        // changedArg must be a Number or the cast throws. Worked values for the test below: 16 and
        // 0x11 is 16, so when D() also returns true only T() runs. 17 and 0x11 is 17, and 0 and
        // 0x11 is 0, so both build the full card whatever D() returns.
        val intValue = (changedArg as Number).toInt()
        if ((intValue and 0x11) == 16 &&
            (composer as y0.m_2).D()
        ) {
            composer.T()
        } else {
            // modifier is the base value for every child. Only the outer column gets the 16f
            // padding from v_2.f, so rows, spacers and the button start from the unpadded
            // modifier.
            val modifier = androidx.compose.ui.g_2.a_2.a
            val largeSpacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.v_2.f(modifier, largeSpacing)
            val columnArrangement = d0.b_2.c
            val columnAlignment = K0.d_2.a_2.m
            val columnPolicy =
                d0.k.a(
                    columnArrangement,
                    columnAlignment,
                    composer,
                    0,
                )
            // composerImpl is the same object as composer, seen as another type. Each layout group
            // below follows one template: read P as the key hash and m() as the locals, build the
            // modifier, call c0(), then call l(nodeConstructor) when O is true or m0() otherwise.
            // Finally it writes the measure policy, locals, key hash and modifier through
            // y0.T1_2.a or ComposerHelper.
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
            // The key hash is written only when O is true or the value from N() differs from the P
            // captured before c0(). When O is false and they match, the write is skipped.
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
            // The label style copies v0.i1_2.c(composer).j with labelWeight as its only changed
            // argument. The subtitle and body labels rebuild the same style inline rather than
            // reusing this value.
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
            // This cast is to non-null String, so a null header value throws. The subtitle and
            // body values are cast to String? instead and go through toString().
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
            // Closes the header row, so the 8f spacer that follows sits in the outer column
            // between rows.
            composerImpl.q(true)
            val smallSpacing = 8f
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.d(modifier, smallSpacing),
                composer,
            )
            // Opens a group keyed by this literal. It is closed by the q(false) after the subtitle
            // row and its trailing spacer; each Y call here uses a different literal.
            composerImpl.Y(773739849)
            // subtitleState is read once here. If it holds null, value.toString() yields the text
            // null, and the row shows that.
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
                    R.string.free_trial_header,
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
            v0.P4_2.b(
                value.toString(),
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
            composerImpl.q(true)
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.d(modifier, smallSpacing),
                composer,
            )
            composerImpl.q(false)
            // This group uses a column policy, so its label and text stack with no spacer between
            // them, unlike the two rows. Its 16f spacer comes after the column's q(true) but
            // before this group's q(false).
            composerImpl.Y(773765230)
            val value2 =
                bodyState.value as String?
            val bodyColumnPolicy =
                d0.k.a(
                    columnArrangement,
                    columnAlignment,
                    composer,
                    0,
                )
            val bodyColumnKeyHash = composerImpl.P
            val bodyColumnLocals = composerImpl.m()
            val bodyColumnModifier = androidx.compose.ui.f_2.c(modifier, composer)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            y0.T1_2.a(setMeasurePolicy, bodyColumnPolicy, composer)
            y0.T1_2.a(setLocals, bodyColumnLocals, composer)
            if (composerImpl.O ||
                composerImpl.N() != bodyColumnKeyHash
            ) {
                ComposerHelper.updateKeyHash(bodyColumnKeyHash, composerImpl, bodyColumnKeyHash, setKeyHash)
            }
            y0.T1_2.a(setModifier, bodyColumnModifier, composer)
            val bodyLabel =
                o1.f_2.a(
                    R.string.reminder_header,
                    composer,
                )
            val bodyLabelStyle =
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
                )
            // bodyComposer and restComposer are aliases of composer, so every call below still
            // writes into the single composer passed in.
            val bodyComposer = composer
            val restComposer = bodyComposer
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
                bodyComposer,
                0,
                0,
                65534,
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
                bodyComposer,
                0,
                0,
                131070,
            )
            composerImpl.q(true)
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.d(modifier, largeSpacing),
                restComposer,
            )
            composerImpl.q(false)
            // This 16f spacer follows the one inside the body group, giving two in a row before
            // the cost_summary text. That text passes null for the style argument.
            d0.O_2.a(
                androidx.compose.foundation.layout.A_2.d(modifier, largeSpacing),
                restComposer,
            )
            v0.P4_2.b(
                o1.f_2.a(
                    R.string.cost_summary,
                    restComposer,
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
            // Both checks run on every pass because or on Booleans does not short-circuit.
            // Replacing it with || would skip the g call whenever viewModelChanged is true.
            composerImpl.Y(773800052)
            val viewModelRef = viewModel
            val viewModelChanged = composerImpl.i(viewModelRef)
            val productRef = productState
            val anyChanged = viewModelChanged or composerImpl.g(productRef)
            var onClick = composerImpl.N()
            val emptySlot = y0.l_2.a_2.a
            // On the first pass, N() returns emptySlot, so PremiumStateAction(10, viewModel,
            // productState) is built and handed to j0. On a later pass where both checks are
            // false, the object returned by N() is reused unchanged.
            if (anyChanged ||
                onClick == emptySlot
            ) {
                onClick =
                    PremiumStateAction(
                        10,
                        viewModelRef,
                        productRef,
                    )
                composerImpl.j0(onClick)
            }
            // The stored value is cast to () -> Unit, so whatever was handed to j0 must be a
            // no-argument function or this cast throws.
            val onClickAction = onClick as () -> Unit
            composerImpl.q(false)
            // The button modifier derives from the unpadded base through v_2.h with 4f, 0.0f and
            // 2.
            val buttonModifier =
                androidx.compose.foundation.layout.v_2.h(
                    modifier,
                    4f,
                    0.0f,
                    2,
                )
            // Unlike the click action, this lambda has no change check. SemanticsLambda(9) is
            // built only when the slot equals emptySlot, and the stored instance is reused
            // afterwards.
            composerImpl.Y(773818019)
            var semanticsValue = composerImpl.N()
            if (semanticsValue == emptySlot) {
                semanticsValue =
                    SemanticsLambda(9)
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
            // The button receives the cached click action, the semantics modifier, a value built
            // by v0.r_2.a from the c and d members of v0.i1_2.a(restComposer), and
            // PaywallComposables.altButtonContent as its content.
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
                PaywallComposables.altButtonContent,
                restComposer,
                805306368,
                492,
            )
            // Closes the outer column that was opened first in this branch, after the button.
            composerImpl.q(true)
        }
        // Both the skip path and the full path return Unit.
        return Unit
    }
}
