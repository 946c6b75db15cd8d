/*
 * Scrolls the lazy list to item 1 at the negated, truncated offset, so 48.7 becomes -48. Any
 * exception simply ends run.
 */
package app.paywall

import androidx.compose.foundation.lazy.LazyListState

class ScrollToEdgeAction(
    private val listState: LazyListState,
    private val offset: Float
) {
    suspend fun run() {
        try {
            val value = offset.toInt() * -1
            listState.scrollToItem(1, value)
        }
        catch (e: Exception) {
            return // no-op
        }
    }
}
