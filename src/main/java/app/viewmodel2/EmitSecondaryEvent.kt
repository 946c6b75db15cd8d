/*
 * Emits the SecondaryEvent object on the flow that getUiEvents returns, suspending if emit must
 * wait.
 */
package app.viewmodel2

import app.main.SecondaryEvent

internal suspend fun EmitSecondaryEvent(viewModel: MainViewModel) {
    viewModel.getUiEvents().emit(SecondaryEvent)
}
