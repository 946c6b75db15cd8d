/*
 * Collects o7.x_2 over offlineState's current value into SettingsUpdater(6, this), suspending
 * while it runs.
 */
package app.viewmodel2

suspend fun MainViewModel.flowCollectorC() {
    o7.x_2(offlineState.value).collect(SettingsUpdater(6, this))
}
