/*
 * After a 300 ms pause, refreshes the item at the default prompt screen's index and logs a
 * query_complete analytics event.
 */
package app.viewmodel2

import app.subscription.DefaultPromptScreen
import app.subscription.PromptScreens
import kotlinx.coroutines.delay

internal class QueryCompleteLogger(
    private val viewModel: MainViewModel
) {
    suspend fun execute() {
        try {
            delay(300L)
        } catch (_: Exception) {
            // Any exception from the delay, including cancellation, ends execute with no refresh
            // and no log.
            return
        }
        try {
            MainViewModel.refreshItem(PromptScreens.screens.indexOf(DefaultPromptScreen.instance), viewModel)
            viewModel.firebaseAnalytics.logEvent("query_complete", null)
        } catch (_: Exception) {
        }
    }
}
