/*
 * Rotates the bitmap by 90 degrees through BitmapRotator on Dispatchers.Default, then hands the
 * result to a callback. It differs from rotateBitmap only in the angle.
 */
package app.icons

import android.graphics.Bitmap
import app.media.BitmapRotator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rotateBitmapQuarter(
    bitmap: Bitmap,
    isCropMode: (Any?) -> Any?,
    originalBitmapState: (Any?) -> Any?
) {
    // Rotates 90 degrees inside withContext on Dispatchers.Default.
    val rotatedBitmap = withContext(
        Dispatchers.Default,
        block = { BitmapRotator({ isCropMode(it) }, bitmap, 90.0f).rotate() })
    // The callback runs on the caller's context once withContext returns, and it receives whatever
    // rotate() returned.
    originalBitmapState.invoke(rotatedBitmap)
}
