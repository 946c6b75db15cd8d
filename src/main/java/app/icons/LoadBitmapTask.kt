package app.icons

import android.graphics.Bitmap
import l7.G_2
import l7.O_2
import y0.s0_2

suspend fun loadBitmap(
    bitmap: Bitmap,
    originalBitmapState: s0_2<Bitmap?>
) {
    // Resizes inside G_2.I with O_2.b, then stores the result.
    val decodedBitmap =
        G_2.I(
            O_2.b,
            block = { decodeBitmap(bitmap) })
    originalBitmapState.setValue(decodedBitmap)
}
