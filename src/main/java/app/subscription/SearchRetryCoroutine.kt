package app.subscription

import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list to the position of [StorageItem] in [Storage.list] when scrolling
 * is enabled and has not happened yet, then stops the scroll.
 *
 * Errors are ignored.
 */
internal class SearchRetryCoroutine(
    private val scrollEnabled: Boolean,
    private val listState: LazyListState,
    private val hasScrolled: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (scrollEnabled && !hasScrolled.value) {
                // indexOf gives -1 when StorageItem is not in Storage.list.
                val initialIndex = Storage.list.indexOf(StorageItem)
                // The target item keeps the offset the first visible item had. For example,
                // viewportStartOffset 0 and firstVisibleItemScrollOffset 40 place the target 40px
                // into view.
                val scrollOffset = listState.layoutInfo.viewportStartOffset + listState.firstVisibleItemScrollOffset

                listState.animateScrollToItem(
                    initialIndex,
                    scrollOffset
                )
                // animateScrollToItem returns when its animation ends. This call then halts any
                // other scroll still running on the list.
                listState.stopScroll()
            }
        } catch (e: Exception) {
            // ignored
        }
    }

}
