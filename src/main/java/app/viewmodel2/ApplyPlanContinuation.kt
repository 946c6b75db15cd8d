/*
 * Stores the ordinal of the given camera tab through setIntPreferenceD.
 */
package app.viewmodel2

import app.camera.CameraTab

suspend fun applyPlanContinuation(viewModel: MainViewModel, tab: CameraTab) {
    viewModel.userPreferences.setIntPreferenceD(tab.ordinal)
}
