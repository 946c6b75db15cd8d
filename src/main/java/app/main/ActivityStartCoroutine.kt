package app.main

import br.com.velnodor.ajudaai.ui.MainActivity

/**
 * Lets activity initialization be started from a coroutine.
 */
suspend fun activityStart(activity: MainActivity) {
    MainActivity.initialize(activity)
}
