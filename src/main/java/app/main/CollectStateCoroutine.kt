/*
 * Collects the main view model's paywallState and hands each value to a MainEventCollector built
 * with 0.
 */
package app.main

import br.com.velnodor.ajudaai.ui.MainActivity

internal class CollectStateCoroutine(private val activity: MainActivity) {
    suspend fun execute() {
        activity.mainViewModel.paywallState.collect(MainEventCollector(activity, 0))
    }
}
