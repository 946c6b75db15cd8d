/*
 * Rotates a bitmap by a fixed angle, calling callback(true) before and callback(false) after, and
 * returns the unrotated input on any exception or out-of-memory error.
 */
package app.media

import android.graphics.Bitmap

class BitmapRotator(
    private val callback: (Boolean) -> Unit,
    private val bitmap: Bitmap,
    private val rotation: Float
) {
    fun rotate(): Bitmap {

        try {
            callback(true)

            val matrix = android.graphics.Matrix().apply {
                postRotate(rotation)

            }

            // The output takes the rotated bounds, so a 90 degree turn swaps width and height.
            val dst = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

            callback(false)

            return dst
        } catch (e: Exception) {
            callback(false)
            return bitmap
        } catch (e: OutOfMemoryError) {
            callback(false)
            return bitmap
        }
    }
}
