/*
 * Renders the entry at position page by reading pages[page], opening a box layout node and placing
 * a card inside it. The card's content is a PageCardContent that holds the item together with
 * every callback, the scope, viewModel and settings. The four arguments arrive untyped through a
 * and are cast first, and the dirty flags built from them decide whether the whole body is
 * skipped.
 */
package app.subscription

import app.content.PageItem
import app.viewmodel2.MainViewModel

class PagerContent(
    val pages: List<PageItem>,
    val pageIds: List<Any>,
    val scope: l7.E_2,
    val onItemClick: a7.c_2,
    val onItemLongClick: a7.c_2,
    val onItemDismiss: a7.c_2,
    val viewModel: MainViewModel,
    val settings: e0.K_2,
    val onPageChanged: a7.c_2,
) : kotlin.jvm.internal.n_2(4), a7.g_2 {

    override fun a(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any {
        val lazyItemScope = itemScope as e0.e_2
        val page = (index as Number).toInt()
        val composerRef = composer as y0.l_2
        val changedFlags = (changed as Number).toInt()
        var dirty = changedFlags
        // If the bits under 6 are clear, dirty takes 4 or 2 from g(lazyItemScope). Likewise, if
        // the bits under 0x30 are clear, it takes 32 or 16 from e(page).
        if ((changedFlags and 6) == 0) {
            dirty = (if ((composerRef as y0.m_2).g(lazyItemScope)) 4 else 2) or changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if ((composerRef as y0.m_2).e(page)) 32 else 16)
        }

        // Inputs unchanged since the last composition: skip this item
        if ((dirty and 0x93) == 146 && (composerRef as y0.m_2).D()) {
            composerRef.T()
        } else {
            // page must be a valid index into pages, or this throws.
            val item = pages[page]
            val composerImpl = composerRef as y0.m_2
            composerImpl.Y(999070905)
            val modifier = androidx.compose.ui.g_2.a_2.a
            val boxModifier = androidx.compose.foundation.layout.A_2.p(
                androidx.compose.foundation.layout.A_2.a, 0.0f, 400f, 1
            )
            val boxPolicy = androidx.compose.foundation.layout.g_2.e(K0.d_2.a_2.e, false)
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.f_2.c(boxModifier, composerImpl)
            val constructor = j1.i_2.a_2.b_4
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.m0()
            }
            y0.T1_2.a(j1.i_2.a_2.e, boxPolicy, composerImpl)
            y0.T1_2.a(j1.i_2.a_2.d_4, localMap, composerImpl)
            val setKeyHash = j1.i_2.a_2.f
            if (composerImpl.O || composerImpl.N() != keyHash) {
                B.s_2.t(keyHash, composerImpl, keyHash, setKeyHash)
            }
            y0.T1_2.a(j1.i_2.a_2.c_4, materialized, composerImpl)

            // First item has no top padding, last item gets a larger bottom padding
            val cardModifier = androidx.compose.foundation.layout.v_2.j(
                modifier,
                0.0f,
                if (page != 0) 8f else 0f,
                0.0f,
                if (page != pageIds.size - 1) 8f else 16f,
                5
            )
            // With three pageIds, page 0 gets 0 above and 8 below, page 1 gets 8 and 8, and page 2
            // gets 8 and 16. The last-entry test counts pageIds, while the item comes from pages.
            v0.Q_2.e(
                cardModifier, null, null, null, null,
                G0.g_2.b(
                    -1791166403,
                    PageCardContent(scope, onItemClick, item, onItemLongClick, onItemDismiss, viewModel, settings, onPageChanged),
                    composerImpl
                ),
                composerImpl, 196608, 30
            )
            composerImpl.q(true)
            composerImpl.q(false)
        }
        return Unit
    }
}
