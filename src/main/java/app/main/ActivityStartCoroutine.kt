package app.main

import br.com.velnodor.ajudaai.ui.MainActivity

/**
 * Lets activity initialization be started from a coroutine.
 */
suspend fun activityStart(activity: MainActivity) {
    MainActivity.initialize(activity)
}

/** The coroutine body that AdInitListener launches once the ads are set up. */
class ActivityStartCoroutine(
    private val activity: MainActivity,
    @Suppress("unused") private val completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activityStart(activity)
}
