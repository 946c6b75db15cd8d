/*
 * Passes the bitmap to TextSearchUtils.resizeBitmap with 2048 by 2048.
 */
package app.icons

import android.graphics.Bitmap
import app.media.TextSearchUtils

suspend fun decodeBitmap(bitmap: Bitmap): Bitmap {
    return TextSearchUtils.resizeBitmap(bitmap, 2048, 2048)
}
