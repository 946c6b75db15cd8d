/*
 * Binds the view model's main state and the crop-hint preference to CropScreen, passing view model
 * methods as its callbacks.
 */
package app.render

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icons.CropScreen
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.flow.map

/**
 * The crop route: crops the captured image into the images of the question. The drag hint shows
 * until it has been seen once.
 */
@Composable
fun RenderScreen(sharedViewModel: MainViewModel) {
    // Collection follows the lifecycle, so it pauses while the screen is below STARTED; each new
    // state recomposes CropScreen.
    val uiState by sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()
    // An unset preference (null) counts as true, and true is also the value before the first
    // emission.
    val showBallons by sharedViewModel.userPreferences.showBallonsRecortarFlow
        .map { it ?: true }
        .collectAsStateWithLifecycle(true)
    val focusManager = LocalFocusManager.current

    // Three values come from uiState: the captured image, the photo loading flag and the resize
    // loading flag.
    CropScreen(
        bitmap = uiState.imageCaptured,
        setImageCaptured = sharedViewModel::scanImage,
        onImageCropped = sharedViewModel::onImageCropped,
        showCaptureOverlay = uiState.showLoadingPhoto,
        onShowBallons = { sharedViewModel.hideBallonsRecortar() },
        showBottomTooltip = showBallons,
        showLoadingOverlay = uiState.showLoadingResize,
        setShowLoadingResize = sharedViewModel::setShowLoadingResize,
        onItemSelectedChanged = sharedViewModel::setKeyboardVisible,
        clearFocus = { focusManager.clearFocus() },
    )
}
