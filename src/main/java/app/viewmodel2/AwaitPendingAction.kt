/*
 * Calls setIntPreference on the view model's user preferences, with no arguments.
 */
package app.viewmodel2

internal suspend fun AwaitPendingAction(viewModel: MainViewModel) {
    viewModel.getUserPreferences().setIntPreference()
}
