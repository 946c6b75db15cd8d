/*
 * Draws one row of a selectable list for the given index. It reads the label from `items`, then
 * emits a clickable outer box holding a row with a radio control and the label text. The control
 * counts as selected when `selection.i()` equals the index. Three handlers are built and reused
 * across calls. The box click handler depends on the index. The row's select handler depends on
 * the label. The control's own handler depends on `scope` and the index.
 */
package app.subscription

import androidx.compose.foundation.layout.FillElement
import outline.ComposeOutlines
import v0.P4_2
import v0.Q2_2
import v0.T2_2

/**
 * Every element that `invoke` reaches by index must be a `String`; any other element fails the
 * cast at the label read.
 */
class ImageItemContent(
    val items: List<*>,
    val selection: y0.q0_2,
    val selectedIndexState: y0.s0_2<*>,
    val scope: l7.E_2
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScopeArg: Any?, indexArg: Any?, composerArg: Any?, bits: Any?): Any? {
        val itemScope = itemScopeArg as e0.e_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as y0.m_2
        val changed = (bits as Number).toInt()
        var dirty = changed
        // Example: with `bits` 0 and `composer.g(itemScope)` true, `dirty` gains 4; if false, it
        // gains 2.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.g(itemScope)) 4 else 2)
        }
        if (changed and 48 == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // Example: `bits` 0 with both checks false gives `dirty = 2 or 16 = 18`. Then `18 and 147`
        // is 18, not 146, so the row is emitted rather than skipped.
        if (dirty and 147 == 146 && composer.D()) {
            composer.T()
        } else {
            val label = items[index] as String
            composer.Y(-1676824884)
            val modifier = androidx.compose.ui.g_2.a_2.a
            val clipModifier = O0.e_2.a(modifier, k0.i_2.c(50))
            composer.Y(361554815)
            // Example: `dirty` 32 gives `(32 and 0x70) xor 0x30 = 16`, which is not above 32. But
            // `dirty and 0x30` equals 32, so `indexChanged` is true and the click handler is
            // rebuilt.
            val indexBits = dirty and 0x70 xor 0x30
            val indexChanged = indexBits > 32 && composer.e(index) || dirty and 0x30 == 32
            var clickHandler = composer.N()
            val empty = y0.l_2.a_2.a
            // Only the index is checked here, so a handler kept from an earlier call keeps its
            // original `selection` and `selectedIndexState`.
            if (indexChanged || clickHandler == empty) {
                clickHandler = ImageClickHandlerLambda(index, selection, selectedIndexState)
                composer.j0(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onRowClick = clickHandler as () -> Unit
            composer.q(false)
            val clickModifier = androidx.compose.foundation.i_2.c(clipModifier, false, null, onRowClick, 7)

            // Outer box holding the clickable row
            val boxPolicy = androidx.compose.foundation.layout.g_2.e(K0.d_2.a_2.a, false)
            // Node emission follows a fixed order: hash, locals and modifier are read first, then
            // `c0`, then `l(nodeFactory)` or `m0` depending on `O`. After that come the measure
            // policy, the locals, the hash update when needed, and the modifier. The row below
            // repeats this order.
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = androidx.compose.ui.f_2.c(clickModifier, composer)
            val nodeFactory = j1.i_2.a_2.b_4
            composer.c0()
            if (composer.O) composer.l(nodeFactory) else composer.m0()
            val setMeasurePolicy = j1.i_2.a_2.e
            y0.T1_2.a(setMeasurePolicy, boxPolicy, composer)
            val setLocals = j1.i_2.a_2.d_4
            y0.T1_2.a(setLocals, boxLocals, composer)
            val setHash = j1.i_2.a_2.f
            if (composer.O || composer.N() != boxHash) {
                ComposeOutlines.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
            }
            val setModifier = j1.i_2.a_2.c_4
            y0.T1_2.a(setModifier, boxModifier, composer)

            // Row with the radio button and the label
            val arrangement = d0.b_2.a
            val verticalAlignment = K0.d_2.a_2.k
            val fillWidth: FillElement = androidx.compose.foundation.layout.A_2.a
            val spacing = 8f
            val rowModifier = androidx.compose.foundation.layout.v_2.h(fillWidth, 0.0f, spacing, 1)
            val rowPolicy = d0.J_2.a(arrangement, verticalAlignment, composer, 54)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = androidx.compose.ui.f_2.c(rowModifier, composer)
            composer.c0()
            if (composer.O) composer.l(nodeFactory) else composer.m0()
            y0.T1_2.a(setMeasurePolicy, rowPolicy, composer)
            y0.T1_2.a(setLocals, rowLocals, composer)
            if (composer.O || composer.N() != rowHash) {
                ComposeOutlines.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            y0.T1_2.a(setModifier, rowMaterialized, composer)
            // Re-evaluated on every call, so the control follows `selection` even when the
            // remembered handlers are reused.
            val selected = (selection as y0.w1_2).i() == index
            val colorPrimary = v0.i1_2.a(composer).a
            val unselectedColor = v0.i1_2.a(composer).s
            val disabledColor = v0.i1_2.a(composer).q
            // The same `.q` field feeds both disabled colours, so each takes its fallback only
            // when that shared value is 16L.
            val disabledUnselectedColor = v0.i1_2.a(composer).q
            val fallbackColors = Q2_2.a(v0.i1_2.a(composer))
            // 16L marks an unspecified colour; the default radio colours are used for it.
            val colors2 = v0.P2_2(
                if (colorPrimary == 16L) fallbackColors.a else colorPrimary,
                if (unselectedColor == 16L) fallbackColors.b else unselectedColor,
                if (disabledColor == 16L) fallbackColors.c else disabledColor,
                if (disabledUnselectedColor == 16L) fallbackColors.d else disabledUnselectedColor
            )
            composer.Y(448102280)
            // Keyed only on the label, so two rows with equal labels build equivalent select
            // handlers.
            val idKey = composer.g(label)
            var remembered = composer.N()
            if (idKey || remembered == empty) {
                remembered = ImageSelectHandlerLambda(label, 0)
                composer.j0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val selectHandler = remembered as (Any?) -> Unit
            composer.q(false)
            val finalClickModifier = androidx.compose.foundation.layout.v_2.h(
                q1.n_2.a(modifier, false, selectHandler),
                spacing, 0.0f, 2
            )
            composer.Y(448067250)
            // Repeats the index test from `indexChanged` and also ORs in a check on `scope`, so a
            // new scope alone rebuilds the control's handler.
            val mainIdKey = composer.i(scope) or (indexBits > 32 && composer.e(index) || dirty and 0x30 == 32)
            var mainRemembered = composer.N()
            if (mainIdKey || mainRemembered == empty) {
                mainRemembered = ImageSelectHandlerLambda2(scope, index, selection, selectedIndexState)
                composer.j0(mainRemembered)
            }
            @Suppress("UNCHECKED_CAST")
            val mainSelectHandler = mainRemembered as () -> Unit
            composer.q(false)
            // The control gets `finalClickModifier`, which wraps `selectHandler`, and also
            // `mainSelectHandler` as its own callback. The outer box carries `onRowClick` as well.
            T2_2.a(selected, mainSelectHandler, finalClickModifier, false, colors2, null, composer, 0, 40)
            P4_2.b(
                label,
                androidx.compose.foundation.layout.v_2.h(modifier, 16f, 0.0f, 2),
                0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer,
                48, 0, 131068
            )
            com.google.android.recaptcha.internal.a_2.v(composer, true, true, false)
        }
        return kotlin.Unit
    }
}
