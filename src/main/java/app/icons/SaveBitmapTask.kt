package app.icons

import Q0.e_2
import android.content.Context
import android.graphics.Bitmap
import l7.G_2
import l7.O_2
import app.queue.o_2
import y0.p0_2
import y0.s0_2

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
    // Returns at once while a save is in progress, without cropping.
    if (isSaving) return

    val result = G_2.I(
        O_2.b,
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

    // Null means cropping failed; the state stays unchanged and a toast is shown inside G_2.I with
    // o_2.a.
    if (result != null) {
        croppedBitmapState.invoke(result)
    } else {
        G_2.I(o_2.a) {
            ShowToastCoroutine(context)
        }
    }
}
