/*
 * Calls resetPreferenceR on the view model's user preferences, suspending until it returns.
 */
package app.viewmodel2

internal suspend fun ProcessPendingAction(viewModel: MainViewModel) {
    viewModel.getUserPreferences().resetPreferenceR()
}
