/*
 * Crops the bitmap on Dispatchers.IO through cropBitmap and passes a successful result to a
 * callback. A failure leads to a toast on the main thread instead.
 */
package app.icons

import androidx.compose.ui.geometry.Offset as e_2
import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableFloatState as p0_2
import androidx.compose.runtime.MutableState as s0_2

suspend fun saveBitmap(
    isSaving: Boolean,
    croppedBitmapState: (Any?) -> Any?,
    decodedBitmap: Bitmap,
    contentSizeState: s0_2<e_2>,
    lockedTopLeftState: p0_2,
    lockedBottomLeftState: p0_2,
    lockedTopRightState: p0_2,
    lockedBottomRightState: p0_2,
    context: Context
) {
    // When isSaving is true, no crop runs and neither the callback nor the toast is reached.
    if (isSaving) return

    // cropBitmap catches its own exceptions and out-of-memory errors, so failures arrive here as
    // null rather than as thrown errors.
    val result = withContext(
        Dispatchers.IO,
        block = {
            cropBitmap(
                decodedBitmap,
                contentSizeState,
                lockedTopLeftState,
                lockedBottomLeftState,
                lockedTopRightState,
                lockedBottomRightState
            )
        }
    )

    // Null means cropping failed; the state stays unchanged and a toast is shown inside withContext
    // on Dispatchers.Main.
    if (result != null) {
        croppedBitmapState.invoke(result)
    } else {
        withContext(Dispatchers.Main) {
            // The coroutine's invokeSuspend is called directly with Unit, without launching a new
            // coroutine.
            ShowToastCoroutine(context, null).invokeSuspend(Unit)
        }
    }
}
