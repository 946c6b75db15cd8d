/*
 * Selects a camera tab in the main state first, then stores its ordinal on the IO dispatcher.
 */
package app.viewmodel2

import app.camera.CameraTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun updateStateContinuation(viewModel: MainViewModel, tab: CameraTab) {
    viewModel.mainState.update { it.copy(selectedCameraTab = tab) }
    withContext(Dispatchers.IO) {
        // Because the ordinal is what gets stored, saved values depend on the declaration order of
        // CameraTab.
        applyPlanContinuation(viewModel, tab)
    }
}
