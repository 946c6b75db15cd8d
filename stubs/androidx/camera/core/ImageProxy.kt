// Stand-in for CameraX's ImageProxy: a captured image backed by a plain Bitmap.
package androidx.camera.core

import android.graphics.Bitmap

class ImageProxy internal constructor(private val bitmap: Bitmap) : AutoCloseable {
    var isClosed = false
        private set

    fun toBitmap(): Bitmap {
        check(!isClosed) { "image is closed" }
        return bitmap
    }

    override fun close() {
        isClosed = true
    }
}
