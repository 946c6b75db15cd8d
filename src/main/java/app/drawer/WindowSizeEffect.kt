/*
 * Pushes the orientation and the current window size into the view model, and resets the
 * offline-shown flag to false.
 */
package app.drawer

import androidx.compose.runtime.State
import app.viewmodel2.MainViewModel
import app.sheet.SheetState

internal fun WindowSizeEffect(viewModel: MainViewModel, enabled: Boolean, windowSizeState: State<SheetState>) {
    viewModel.setPortrait(enabled)
    viewModel.setWindowSize(windowSizeState.value)
    viewModel.setOfflineShown(false)
}
