/*
 * Turns a captured camera frame into a bitmap. The bytes of the first buffer are decoded with
 * BitmapFactory and then rotated by a degree value read from the image. Any exception or
 * out-of-memory error yields null instead of a bitmap.
 */
package app.media

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageProxy

class ProxyBitmapDecoder(
    private val image: ImageProxy
) {
    fun decode(): Bitmap? {

        try {
            val memoryInfo = ActivityManager.MemoryInfo()

            if (!memoryInfo.lowMemory) {
                val buffer = image.h()[0].o()
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)

                val bm1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)

                val matrix = android.graphics.Matrix().apply {
                    postRotate(image.A().d().toFloat())
                }

                // decodeByteArray yields null for bytes it cannot decode, and the let passes that
                // null through instead of rotating.
                return bm1?.let {
                    Bitmap.createBitmap(
                        it,
                        0,
                        0,
                        it.width,
                        it.height,
                        matrix,
                        true
                    )
                }
            }

        } catch (e: Exception) {
            return null
        } catch (e: OutOfMemoryError) {
            return null
        }

        return null
    }
}
