/*
 * Scrolls to the given index. Only index 1 uses the negated, truncated offset, so 12.9 gives -12;
 * every other index is placed at offset 0.
 */
package app.paywall

import androidx.compose.foundation.lazy.LazyListState

class ScrollToItemAction(
    private val index: Int,
    private val listState: LazyListState,
    private val offset: Float
) {
    suspend fun run() {
        if (index == 1) {
            val value = offset.toInt() * -1
            listState.scrollToItem(1, value)
        }
        else {
            listState.scrollToItem(index, 0)
        }
    }
}
