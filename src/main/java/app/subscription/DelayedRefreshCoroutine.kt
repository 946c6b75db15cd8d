package app.subscription

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Waits 100 ms and one more suspending step, then calls on [scanner].
 * Exceptions are ignored; [loadingState] is always reset to false.
 */
class DelayedRefreshCoroutine(private val scanner: P0.l_2, private val loadingState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            kotlinx.coroutines.delay(100L)
            m7.c()
            P0.l_2.a(scanner)
        } catch (e: Exception) {
            // failures are ignored
        } finally {
            // Runs on every exit: success, a caught failure or cancellation, so loading never
            // stays true.
            loadingState.value = false
        }
    }
}
