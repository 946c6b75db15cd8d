/*
 * Persists the enabled flag through setBooleanPreferenceL; setLoadingContinuation runs it on the
 * IO dispatcher.
 */
package app.viewmodel2

suspend fun saveFlagContinuation(viewModel: MainViewModel, enabled: Boolean) {
    viewModel.userPreferences.setBooleanPreferenceL(enabled)
}
