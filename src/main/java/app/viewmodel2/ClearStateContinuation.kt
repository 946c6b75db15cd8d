/*
 * Resets the preference behind resetPreferenceJ, suspending until the store call returns.
 */
package app.viewmodel2

suspend fun clearStateContinuation(viewModel: MainViewModel) {
    viewModel.userPreferences.resetPreferenceJ()
}
