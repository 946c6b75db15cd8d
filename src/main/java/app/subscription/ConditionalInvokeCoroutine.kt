package app.subscription

import kotlinx.coroutines.CoroutineScope

/**
 * Invokes the given coroutine block only if the given condition is `false`.
 */
class ConditionalInvokeCoroutine(
    val predicate: Boolean,
    val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * block runs inside the calling coroutine, so invoke returns only after it finishes.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        if (!predicate) {
            block()
        }
    }
}
