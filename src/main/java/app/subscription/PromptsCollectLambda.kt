/*
 * Returns a suspend block that animates the list back to its first item on each scroll-to-top
 * event. The block suspends as long as collection runs.
 */
package app.subscription

import androidx.compose.foundation.lazy.LazyListState
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

internal fun promptsCollectLambda(
    sharedViewModel: MainViewModel,
    listState: LazyListState
): suspend CoroutineScope.() -> Unit = {
    sharedViewModel.scrollToTopEvents.collect {
        listState.animateScrollToItem(0)
    }
}
