/*
 * Stores enabled through setBooleanPreference on the view model's user preferences.
 */
package app.viewmodel2

internal suspend fun SendEnterFlagSuspend(viewModel: MainViewModel, enabled: Boolean) {
    viewModel.userPreferences.setBooleanPreference(enabled)
}
