/*
 * Collects o7.x_2 over analyticsLazy's current value into SettingsUpdater(4, this), suspending
 * while it runs.
 */
package app.viewmodel2

suspend fun MainViewModel.flowCollectorA() {
    o7.x_2(analyticsLazy.value).collect(SettingsUpdater(4, this))
}
