/*
 * Collects o7.x_2 over syncState's current value into SettingsUpdater(5, this), suspending while
 * it runs.
 */
package app.viewmodel2

suspend fun MainViewModel.flowCollectorB() {
    o7.x_2(syncState.value).collect(SettingsUpdater(5, this))
}
