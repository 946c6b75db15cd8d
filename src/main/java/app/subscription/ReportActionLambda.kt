/*
 * One-argument lambda doing one of two jobs, fixed by the public constructor used. Kind 0 launches
 * a LoadingStateCoroutine in the given scope. Kind 1 fits a bitmap into a measured IntSize and
 * sets an initial crop rectangle. The private constructor stores every argument in an untyped slot
 * and invoke casts each slot back according to kind, so a slot's meaning depends on kind:
 * sizeState, for example, holds a Size for kind 1 but the String message for kind 0.
 */
package app.subscription

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import app.icons.setCropBottom
import app.icons.setCropLeft
import app.icons.setCropRight
import app.icons.setCropTop
import app.icons.updateCorners
import app.icons.Circle
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportActionLambda private constructor(
    private val kind: Int,
    private val source: Any,
    private val sizeState: MutableState<*>,
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any,
    private val extra: Any,
    private val extraList: Any
) : (Any?) -> Any? {

    /**
     * Kind 1: invoke expects an IntSize as its argument.
     */
    constructor(
        bitmap: Bitmap,
        sizeState: MutableState<Size>,
        cropLeft: MutableFloatState,
        cropTop: MutableFloatState,
        cropRight: MutableFloatState,
        cropBottom: MutableFloatState,
        corners: List<*>
    ) : this(1, bitmap, sizeState, cropLeft, cropTop, cropRight, cropBottom, corners)

    /**
     * Kind 0: messageState goes into the sizeState slot and the other arguments are shifted by one
     * slot; invoke ignores its argument.
     */
    constructor(
        scope: CoroutineScope,
        text: TextFieldValue,
        viewModel: MainViewModel,
        onResult: (Boolean) -> Unit,
        context: Context,
        messageState: MutableState<String>,
        loadingState: MutableState<Boolean>
    ) : this(0, scope, messageState, text, viewModel, onResult, context, loadingState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                (source as CoroutineScope).launch(
                    block = LoadingStateCoroutine(
                        primary as TextFieldValue,
                        secondary as MainViewModel,
                        tertiary as (Boolean) -> Unit,
                        extra as Context,
                        sizeState as MutableState<String>,
                        extraList as MutableState<Boolean>
                    )
                )
                return Unit
            }

            else -> {
                // Reached for kind 1 and for any kind other than 0.
                val intSize = o as IntSize
                val bitmap = source as Bitmap
                // Fit the bitmap size into the measured area
                var size = Size(bitmap.width.toFloat(), bitmap.height.toFloat())
                // Scaling by the smaller ratio keeps the aspect ratio. A 1000x500 bitmap in a
                // 500x500 area gives ratios 0.5 and 1.0, so min is 0.5 and the size becomes
                // 500x250; a smaller bitmap gets a ratio above 1 and is scaled up.
                val fitWidth = intSize.width / size.width
                val fitHeight = intSize.height / size.height
                val min = Math.min(fitWidth, fitHeight)
                if (min != 1.0f) {
                    val nw = size.width * min
                    val nh = size.height * min
                    size = Size(nw, nh)
                }
                val state = sizeState as MutableState<Size>
                state.value = size
                // The crop starts at 10% of the width from the left (w/2 - w/2.5) and 25% of the
                // height from the top; for 500x250 that is left 50 and top 62.5.
                val cropLeft = state.value.width / 2.0f - state.value.width / 2.5f
                setCropLeft(primary as MutableFloatState, cropLeft)
                val cropTop = state.value.height / 2.0f - state.value.height / 4.0f
                setCropTop(secondary as MutableFloatState, cropTop)
                // This reads the left value back from primary after setCropLeft rather than
                // reusing cropLeft, so it must stay after that call; right spans 80% of the width
                // from there, giving 50 + 400 = 450 for a width of 500.
                val cropRight = primary.floatValue + state.value.width / 1.25f
                setCropRight(tertiary as MutableFloatState, cropRight)
                // Bottom is top plus half the height, so 62.5 + 125 = 187.5 for a height of 250;
                // like right, it depends on the state that setCropTop filled first.
                val cropBottom = secondary.floatValue + state.value.height / 2.0f
                setCropBottom(extra as MutableFloatState, cropBottom)
                // The states are passed as left, bottom, top, right, which differs from the field
                // order.
                updateCorners(extraList as List<Circle>, primary, extra, secondary, tertiary)
                return Unit
            }
        }
    }
}
