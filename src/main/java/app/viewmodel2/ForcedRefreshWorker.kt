/*
 * Runs one suspending load of user preferences; CurrentUserChecker runs it on the IO dispatcher.
 */
package app.viewmodel2

internal class ForcedRefreshWorker(
    private val viewModel: MainViewModel
) {
    suspend fun execute() {
        viewModel.userPreferences.load(3)
    }
}
