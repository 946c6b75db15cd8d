/*
 * Runs a DelayedTask once, 200 ms after the coroutine starts, and only if enabledState was true at
 * the start.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import app.history.DelayedTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTaskCoroutine(
    private val task: DelayedTask,
    private val enabledState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is checked once, before the wait, so turning it off during the delay does not
        // stop the task.
        if (enabledState.value) {
            try {
                // Cancellation during the wait throws, and returning here means the task never
                // runs.
                delay(200L)
            } catch (e: Exception) {
                return
            }
            try {
                task.run()
            } catch (e: Exception) {
            }
        }
    }
}
