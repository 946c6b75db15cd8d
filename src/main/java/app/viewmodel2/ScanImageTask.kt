package app.viewmodel2

import android.graphics.Bitmap
import app.camera.CameraTab
import app.main.ShowConsultarView
import app.subscription.ProfileSection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The crop screen's image for the question: in the camera's text tab its text is read into the
 * question field, in the other tabs the image is attached to the question. Then the question
 * screen opens, with the camera as the question's origin.
 */
class ScanImageTask(
    private val viewModel: MainViewModel,
    private val bitmap: Bitmap,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        if (viewModel.mainState.value.tabSelectedCam == CameraTab.TEXT) {
            RecognizeImageTask(viewModel, bitmap, null).invoke(p1)
        } else {
            (AppendBitmapUpdate(viewModel, bitmap, null) as suspend CoroutineScope.() -> Unit).invoke(p1)
        }
        viewModel.paywallState.emit(ShowConsultarView(ProfileSection.CAMERA))
    }
}
