/*
 * Suspends while user preferences load; CurrentUserChecker runs it on the IO dispatcher.
 */
package app.viewmodel2

internal class SessionRefreshWorker(
    private val viewModel: MainViewModel
) {
    suspend fun execute() {
        viewModel.userPreferences.load(3)
    }
}
