/*
 * Four-argument composable lambda whose job is picked by kind. Kind 0 shows one bitmap of a list
 * as a panel inside a lazy list item. Kind 1 shows one stored file path as a chat bubble once its
 * download URL is known, with a shimmering placeholder until then. Any other kind draws the screen
 * for a selected ReportItem inside animated content. For the list kinds the arguments are item
 * scope, index, composer and change flags; for the last kind they are content scope, target item
 * and composer. The fields items, data and extra are untyped and recast per kind.
 */
package app.subscription

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.media.ShimmerModifier
import app.render.PanelLayout
import app.navigation.ReportItem
import app.report.content.ReportContent
import app.report.screen.ReportScreen
import app.report.state.StateHolder
import app.ui.history.ChatBubbleContent
import app.ui.history.FetchDownloadUrlCoroutine
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.storage.FirebaseStorage

class ReportListItemContent(
    private val items: Any,
    private val data: Any,
    private val extra: Any,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = o as LazyItemScope
                val index = (o1 as Number).toInt()
                val composer = o2 as ComposerImpl
                val changed = (o3 as Number).toInt()
                // If the caller has not already marked the item scope, ask the composer: 4 means
                // changed and 2 means unchanged. The index check below adds 32 or 16 in the same
                // way.
                var flags = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs bits 0x80, 0x10 and 0x2 set and bit 0x1 clear. With changed = 128
                // and nothing changed, flags = 128 | 2 | 16 = 146, so the item is skipped; with
                // changed = 0 the flags are 18 and the body runs.
                if ((flags and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null entry draws nothing, but the two groups are still opened and closed,
                    // so the slot layout stays the same either way.
                    val bitmap = (items as List<Bitmap?>)[index]
                    composer.startReplaceGroup(320879892)
                    composer.startReplaceGroup(-1236574839)
                    if (bitmap != null) {
                        PanelLayout.Panel(
                            Modifier.padding(top = 16.dp),
                            false,
                            0L,
                            0L,
                            G0.g_2.b(
                                -1667437828,
                                ChatBubbleImage(data as Function1<Any?, Any?>, extra as Function1<Any?, Any?>, bitmap),
                                composer
                            ),
                            composer,
                            24582,
                            14
                        )
                    }
                    composer.q(false)
                    composer.q(false)
                }
                return Unit
            }

            1 -> {
                val itemScope = o as LazyItemScope
                val index = (o1 as Number).toInt()
                val composer = o2 as ComposerImpl
                val changed = (o3 as Number).toInt()
                var flags = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                // The same skip rule as kind 0, but returning early here instead of falling
                // through.
                if ((flags and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val path = (items as List<String>)[index]
                composer.startReplaceGroup(197440918)
                composer.startReplaceGroup(-824917627)
                // Each list slot keeps its own URL state, which starts empty and survives
                // recomposition.
                var downloadUrl = composer.rememberedValue()
                if (downloadUrl == Composer.Empty) {
                    downloadUrl = mutableStateOf("")
                    composer.updateRememberedValue(downloadUrl)
                }
                val urlState = downloadUrl as MutableState<String>
                composer.q(false)
                composer.startReplaceGroup(-824914414)
                val storage = extra as FirebaseStorage
                // A new fetcher is built only when the storage instance or the path changes; it
                // receives urlState and is the only code here handed that state.
                val changedKey = composer.changedInstance(storage) or composer.changed(path)
                var fetcher = composer.rememberedValue()
                if (changedKey || fetcher == Composer.Empty) {
                    fetcher = FetchDownloadUrlCoroutine(storage, path, urlState, null)
                    composer.updateRememberedValue(fetcher)
                }
                val fetchBlock = fetcher as Function2<Any?, Any?, Any?>
                composer.q(false)
                y0.V_2.f(Unit, data as Historico, fetchBlock, composer)
                // An empty URL means no value has arrived yet, so a 120.dp shimmer block is shown.
                // Writing urlState later recomposes this item and switches it to the bubble
                // branch.
                if (urlState.value.length == 0) {
                    composer.startReplaceGroup(197959423)
                    // Row node holding the loading placeholder
                    val rowModifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp).fillMaxWidth()
                    val measurePolicy = d0.J_2.a(Arrangement.e, Alignment.k, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.f_2.c(rowModifier, composer)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    y0.T1_2.a(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
                    y0.T1_2.a(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        B.s_2.t(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    y0.T1_2.a(ComposeUiNode.SetModifier, materialized, composer)
                    // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so only
                    // the bottom-end corner is square.
                    val placeholder = Modifier.fillMaxWidth().height(120.dp)
                        .clip(RoundedCornerShape(30.dp, 30.dp, 0.dp, 30.dp))
                    androidx.compose.foundation.layout.g_2.a(
                        androidx.compose.ui.f_2.a(placeholder, ShimmerModifier),
                        composer,
                        0
                    )
                    composer.q(true)
                    composer.q(false)
                } else {
                    composer.startReplaceGroup(199262012)
                    PanelLayout.Panel(
                        Modifier.padding(top = 8.dp),
                        false,
                        0L,
                        0L,
                        G0.g_2.b(-338708205, ChatBubbleContent(urlState), composer),
                        composer,
                        24582,
                        14
                    )
                    d0.O_2.a(Modifier.height(4.dp), composer)
                    composer.q(false)
                }
                composer.q(false)
                return Unit
            }

            else -> {
                val contentScope = o as AnimatedContentScope
                var selected = o1 as ReportItem?
                val composer = o2 as Composer
                // When the flag is false, the target is replaced by the last item in the list that
                // equals it, or by null if none does, so a target missing from the list shows
                // nothing. When the flag is true, the target is used as given.
                if (!(data as MutableState<Boolean>).value) {
                    // Use the last listed item equal to the target, if any
                    val list = (extra as State<List<ReportItem>>).value
                    // The iterator starts past the last element, so previous() walks from the end.
                    // For the list [A, B, A2] with A2 == A and target A, the result is A2.
                    val iterator = list.listIterator(list.size)
                    var found: ReportItem? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (selected == candidate) {
                            found = candidate
                            break
                        }
                    }
                    selected = found
                }
                if (selected != null) {
                    val content = G0.g_2.b(-1263531443, ReportScreen(selected, contentScope), composer)
                    ReportContent.show(selected, items as StateHolder, content, composer, 384)
                }
                return Unit
            }
        }
    }
}
