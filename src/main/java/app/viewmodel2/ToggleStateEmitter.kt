/*
 * Emits a ShowRecortarView event carrying the given flag to paywallState.
 */
package app.viewmodel2

import app.main.ShowRecortarView

internal class ToggleStateEmitter(
    private val viewModel: MainViewModel,
    private val showRecortar: Boolean
) {
    suspend fun execute() {
        viewModel.paywallState.emit(ShowRecortarView(showRecortar))
    }
}
