package app.ui.history

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * While isHidden is true the offset is always zero. Otherwise offsetY is rounded to whole pixels,
 * so 12.6 becomes 13.
 */
class PaddingOffset(private val offsetY: Float, private val isHidden: Boolean) :
    Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        return if (isHidden) {
            IntOffset(0, 0)
        } else {
            // The offset is applied vertically only
            IntOffset(0, offsetY.roundToInt())
        }
    }
}
