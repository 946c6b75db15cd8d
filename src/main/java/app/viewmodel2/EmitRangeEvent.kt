/*
 * Emits a ScrollToItem event carrying x2 and y2 on the view model's uiEvents.
 */
package app.viewmodel2

import app.main.ScrollToItem

internal suspend fun EmitRangeEvent(viewModel: MainViewModel, x2: Int, y2: Int) {
    viewModel.uiEvents.emit(ScrollToItem(x2, y2))
}
