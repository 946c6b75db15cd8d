/*
 * Lets a list's scroll slide a toolbar: each pre-scroll adds the scroll's y to the shared offset,
 * kept within -maxOffset..0, and consumes nothing, so the list still scrolls by the full amount.
 */
package app.historico.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ToolbarScrollConnection(
    val locked: Boolean,
    val state: LazyListState,
    val maxOffset: Float,
    val offset: MutableFloatState
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Nothing moves while locked or once the list cannot scroll further forward.
        if (!locked && state.canScrollForward) {
            // With maxOffset 56, offset -50 and y -20, the sum -70 is held at -56.
            offset.floatValue = (offset.floatValue + available.y).coerceIn(-maxOffset, 0f)
        }
        return Offset.Zero
    }
}
