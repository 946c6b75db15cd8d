/*
 * Emits the UnitEvent object on the flow that getUiEvents returns, suspending if emit must wait.
 */
package app.viewmodel2

import app.main.UnitEvent

internal suspend fun EmitUnitEvent(viewModel: MainViewModel) {
    viewModel.getUiEvents().emit(UnitEvent)
}
