package app.icons

import android.graphics.Bitmap
import app.media.BitmapRotator
import l7.G_2
import l7.O_2

suspend fun rotateBitmapQuarter(
    bitmap: Bitmap,
    isCropMode: (Any?) -> Any?,
    originalBitmapState: (Any?) -> Any?
) {
    // Rotates 90 degrees inside G_2.I with O_2.a; the result is cast to Bitmap.
    val rotatedBitmap = G_2.I(
        O_2.a,
        block = { BitmapRotator(isCropMode, bitmap, 90.0f) }) as Bitmap
    originalBitmapState.invoke(rotatedBitmap)
}
