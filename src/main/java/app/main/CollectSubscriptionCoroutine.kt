/*
 * Collects the main view model's uiEvents and hands each event to a MainEventCollector built with
 * 1.
 */
package app.main

import br.com.velnodor.ajudaai.ui.MainActivity

internal class CollectSubscriptionCoroutine(private val activity: MainActivity) {
    suspend fun execute() {
        activity.mainViewModel.uiEvents.collect(MainEventCollector(activity, 1))
    }
}
