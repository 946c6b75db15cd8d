/*
 * Maps four on-screen crop coordinates onto the full-size bitmap, cuts out that region, and passes
 * it to TextSearchUtils.resizeBitmap with 800 by 800. It returns null when any step throws.
 */
package app.icons

import androidx.compose.ui.geometry.Offset as e_2
import android.graphics.Bitmap
import app.media.TextSearchUtils
import androidx.compose.runtime.MutableFloatState as p0_2
import androidx.compose.runtime.MutableState as s0_2

suspend fun cropBitmap(
    decodedBitmap: Bitmap,
    contentSizeState: s0_2<e_2>,
    lockedTopLeftState: p0_2,
    lockedBottomLeftState: p0_2,
    lockedTopRightState: p0_2,
    lockedBottomRightState: p0_2
): Bitmap? {
    return try {
        val imageSize = contentSizeState.value
        val imageWidth = imageSize.x
        val imageHeight = imageSize.y
        // Each scale is bitmap pixels per unit of the displayed content size. For example, a
        // 2048-pixel-wide bitmap shown 1024 wide gives scaleX 2, so a left of 100.7 becomes 201
        // after truncation.
        val scaleX = decodedBitmap.getWidth() / imageWidth
        val scaleY = decodedBitmap.getHeight() / imageHeight
        val left = (lockedTopLeftState.floatValue * scaleX).toInt()
        val top = (lockedBottomLeftState.floatValue * scaleY).toInt()
        val right = (lockedTopRightState.floatValue * scaleX).toInt()
        val bottom = (lockedBottomRightState.floatValue * scaleY).toInt()
        TextSearchUtils.resizeBitmap(
            Bitmap.createBitmap(
                decodedBitmap,
                left,
                top,
                right - left,
                bottom - top
            ), 800, 800
        )
    } catch (e: Exception) {
        // Bitmap.createBitmap throws IllegalArgumentException when the width or height is not
        // positive or the region runs past the bitmap; that case returns null here.
        null
    } catch (e: OutOfMemoryError) {
        // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to also yield
        // null.
        null
    }
}
