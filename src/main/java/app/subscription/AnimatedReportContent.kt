/*
 * Draws one layout node holding, in order, a list of items capped at 1200.dp tall when items is
 * non-empty, a message panel when showBanner is set, and a title panel when title is non-empty.
 * The class is itself the composable lambda, with all its inputs captured as constructor fields.
 * Each optional part sits in its own replace group, so parts can appear or vanish between
 * recompositions without shifting the remembered state of the others.
 */
package app.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.subscription.AnimatedListItemLambda
import app.render.PanelLayout

class AnimatedReportContent(
    private val modifier: Modifier,
    private val items: List<*>,
    private val onItemClick: Function1<Any?, Any?>,
    private val onDismiss: Function1<Any?, Any?>,
    private val showBanner: Boolean,
    private val title: String,
    private val message: String
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Only the second argument is used, as the composer; the other two are ignored and the
        // method always returns Unit.
        val composer = o1 as ComposerImpl
        // Column node holding the list and the banners
        val measurePolicy = d0.k.a(Arrangement.c, Alignment.o, composer, 54)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.f_2.c(modifier, composer)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // On first composition a new node is built from ComposeUiNode.Constructor; on
        // recomposition the node already at this position is reused, and the setters below update
        // it.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        y0.T1_2.a(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
        y0.T1_2.a(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only for a fresh node or when the value stored in the slot
        // differs from the current hash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            B.s_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        y0.T1_2.a(ComposeUiNode.SetModifier, materialized, composer)
        composer.startReplaceGroup(1544054471)
        if (items.isNotEmpty()) {
            val listModifier = Modifier.heightIn(max = 1200.dp)
            val listState = e0.U_2.a(composer)
            composer.startReplaceGroup(1544061308)
            // The click handler is rebuilt only when the items instance or either callback
            // changes, or when nothing has been stored yet; otherwise the same instance is passed
            // on, so the list does not get a new lambda on every recomposition.
            val changed = composer.changedInstance(items) or composer.changed(onItemClick) or composer.changed(onDismiss)
            var onClick = composer.rememberedValue()
            if (changed || onClick == Composer.Empty) {
                onClick = AnimatedListItemLambda(items, onItemClick, onDismiss, 1)
                composer.updateRememberedValue(onClick)
            }
            val listContent = onClick as Function1<Any?, Any?>
            composer.q(false)
            e0.d_2.a(listModifier, listState, null, false, null, null, null, false, listContent, composer, 6, 252)
        }
        composer.q(false)
        composer.startReplaceGroup(1544114979)
        if (showBanner) {
            PanelLayout.Panel(
                d0.n_2.a(Modifier.padding(top = 16.dp)),
                true,
                0L,
                0L,
                G0.g_2.b(-927345232, ReportBanner(message, 0), composer),
                composer,
                24624,
                12
            )
        }
        composer.q(false)
        // An empty title gets a call with a 16.dp-high modifier in place of the panel, and the two
        // branches use different group keys, so switching between them replaces one group with the
        // other.
        if (title.length > 0) {
            composer.startReplaceGroup(623437703)
            PanelLayout.Panel(
                d0.n_2.a(Modifier.padding(vertical = 16.dp)),
                true,
                0L,
                0L,
                G0.g_2.b(273796111, ReportBanner(title, 1), composer),
                composer,
                24624,
                12
            )
            composer.q(false)
        } else {
            composer.startReplaceGroup(623897588)
            d0.O_2.a(Modifier.height(16.dp), composer)
            composer.q(false)
        }
        composer.q(true)
        return Unit
    }
}
