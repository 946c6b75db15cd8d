package app.subscription

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Unless [containsFormulaState] is set, waits 100 ms and one more suspending step, then calls on [navigator].
 * Exceptions are ignored; [loadingState] is always reset to false.
 */
class ContainsFormulaCoroutine(private val navigator: P0.z, private val containsFormulaState: MutableState<Boolean>, private val loadingState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // If the flag is already true, nothing waits or navigates, but the finally block still
            // clears loading.
            if (!containsFormulaState.value) {
                kotlinx.coroutines.delay(100L)
                m7.c()
                navigator.b()
            }
        } catch (e: Exception) {
            // failures are ignored
        } finally {
            // Runs on every exit, including a caught failure from navigator.b().
            loadingState.value = false
        }
    }
}
