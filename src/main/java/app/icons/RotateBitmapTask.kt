/*
 * Rotates the bitmap by 270 degrees through BitmapRotator on Dispatchers.Default, then hands the
 * result to a callback. It differs from rotateBitmapQuarter only in the angle.
 */
package app.icons

import android.graphics.Bitmap
import app.media.BitmapRotator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rotateBitmap(
    bitmap: Bitmap,
    isCropMode: (Any?) -> Any?,
    originalBitmapState: (Any?) -> Any?
) {
    // Rotates 270 degrees inside withContext on Dispatchers.Default.
    val rotatedBitmap = withContext(
        Dispatchers.Default,
        block = { BitmapRotator({ isCropMode(it) }, bitmap, 270.0f).rotate() })
    // Runs on the caller's context after withContext returns, with rotate()'s result unchanged.
    originalBitmapState.invoke(rotatedBitmap)
}
