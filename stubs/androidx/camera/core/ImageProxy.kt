// Stand-in for CameraX's ImageProxy: a captured image backed by a plain Bitmap. Its one plane holds the
// image as JPEG, the format ImageCapture hands over; h, o, A and d are the obfuscated names of planes,
// buffer, imageInfo and rotationDegrees that the app's decoder calls.
package androidx.camera.core

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class ImageProxy internal constructor(private val bitmap: Bitmap) : AutoCloseable {
    var isClosed = false
        private set

    fun toBitmap(): Bitmap {
        check(!isClosed) { "image is closed" }
        return bitmap
    }

    fun h(): Array<PlaneProxy> {
        check(!isClosed) { "image is closed" }
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return arrayOf(PlaneProxy(ByteBuffer.wrap(jpeg.toByteArray())))
    }

    fun A(): ImageInfo = ImageInfo(0)

    override fun close() {
        isClosed = true
    }

    class PlaneProxy internal constructor(private val buffer: ByteBuffer) {
        fun o(): ByteBuffer = buffer
    }

    class ImageInfo internal constructor(private val rotationDegrees: Int) {
        fun d(): Int = rotationDegrees
    }
}
