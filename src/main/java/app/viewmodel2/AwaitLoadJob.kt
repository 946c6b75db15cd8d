/*
 * Calls resetPreferenceC on the view model's user preferences and does nothing more.
 */
package app.viewmodel2

suspend fun awaitLoadJob(viewModel: MainViewModel) {
    viewModel.userPreferences.resetPreferenceC()
}
