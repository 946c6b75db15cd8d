// Stand-in for CameraX's ImageCapture use case: a bound capture hands back a Bitmap-backed image.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor

/**
 * A capture here hands back a blank 640×480 bitmap, unlike CameraX, which returns the camera's
 * frame.
 */
class ImageCapture private constructor() : UseCase() {
    var flashMode: Int = FLASH_MODE_OFF

    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        checkNotNull(boundLensFacing) { "ImageCapture is not bound to a camera" }
        val image = ImageProxy(Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888))
        executor.execute { callback.onCaptureSuccess(image) }
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {
            image.close()
        }
    }

    class Builder {
        fun build(): ImageCapture = ImageCapture()
    }

    companion object {
        const val FLASH_MODE_OFF = 0
        const val FLASH_MODE_ON = 1
        internal const val FRAME_WIDTH = 640
        internal const val FRAME_HEIGHT = 480
    }
}
