/*
 * Produces the working copy of a bitmap by running decodeBitmap off the calling thread, then
 * publishes it through originalBitmapState.
 */
package app.icons

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState as s0_2

suspend fun loadBitmap(
    bitmap: Bitmap,
    originalBitmapState: s0_2<Bitmap?>
) {
    // Resizes inside withContext on Dispatchers.IO, then stores the result.
    val decodedBitmap =
        withContext(
            Dispatchers.IO,
            block = { decodeBitmap(bitmap) })
    // withContext switches back to the caller's context on return, so the state is written there
    // rather than on an IO thread.
    originalBitmapState.value = decodedBitmap
}
