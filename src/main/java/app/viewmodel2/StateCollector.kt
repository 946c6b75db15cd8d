/*
 * Collects o7.x_2 over trialState's current value into SettingsUpdater(3, this), suspending while
 * it runs.
 */
package app.viewmodel2

suspend fun MainViewModel.stateCollector() {
    o7.x_2(trialState.value).collect(SettingsUpdater(3, this))
}
