/*
 * Persists the flag through setBooleanPreferenceM; setFlagContinuation calls it on the IO
 * dispatcher.
 */
package app.viewmodel2

suspend fun toggleFlagContinuation(viewModel: MainViewModel, enabled: Boolean) {
    viewModel.userPreferences.setBooleanPreferenceM(enabled)
}
