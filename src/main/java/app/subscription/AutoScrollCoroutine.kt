/*
 * Suspending block that pauses, then triggers a subscription refresh on the view model.
 */
package app.subscription

import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Waits 200 ms, then calls [MainViewModel.refreshSubscription].
 */
class AutoScrollCoroutine(private val repository: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Cancelling the scope during this delay skips the refresh.
        kotlinx.coroutines.delay(200L)
        repository.refreshSubscription()
    }
}
