/*
 * Turns the holder values and two enums into a tooltip outline each time GenericShape invokes it
 * with a path, size and layout direction. It first adds one rounded rectangle that covers the full
 * size. It then passes placement-specific width, height and base-line values to drawArrow in
 * TooltipUtils, which appends the arrow triangle to the same path. The holders' element values are
 * read on every call, so their current contents decide the shape, and the layout direction is not
 * used.
 */
package app.ui.tooltip

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

// Builds the tooltip outline: a rounded rectangle plus an arrow on the side given by the placement.
internal class TooltipArrowShape(
    private val arrowSize: Ref.FloatRef,
    private val placement: Placement,
    private val startInset: Ref.FloatRef,
    private val endInset: Ref.FloatRef,
    private val arrowPosition: ArrowPosition,
    private val offset: Ref.FloatRef
) : (Path, Size, LayoutDirection) -> Unit
{
    override fun invoke(p1: Path, size: Size, layoutDirection: LayoutDirection)
    {
        val rectanglePath = Rect(Offset(0f,0f), Size(size.width, size.height))
        // The single-value CornerRadius applies the same radius on both axes, so the corner
        // rounding follows the arrowSize holder rather than a separate corner value.
        val cornerSize = CornerRadius(arrowSize.element)

        p1.addRoundRect(RoundRect(rectanglePath.left,rectanglePath.top,rectanglePath.right,rectanglePath.bottom,cornerSize,cornerSize,cornerSize,cornerSize))

        // Every branch passes size.width as the edge length, so the arrow base always lies on the
        // top edge (baseY 0) or the bottom edge (baseY size.height). Because y grows downward, a
        // positive height argument points the tip down and a negative one points it up.
        when (  placement    )
        {
            Placement.TOP ->
            {
                drawArrow(
                    arrowPosition,
                    arrowSize,
                    offset,
                    p1,
                    size.width,
                    startInset.element,
                    endInset.element,
                    size.height
                )
            }
            Placement.BOTTOM ->
            {
                // With baseY 0 and a negated height, the tip rises above the top edge; for
                // example, startInset 24 puts the tip at y -24.
                drawArrow(
                    arrowPosition,
                    arrowSize,
                    offset,
                    p1,
                    size.width,
                    endInset.element,
                    -startInset.element,
                    0f
                )
            }

            Placement.LEFT ->
            {
                drawArrow(
                    arrowPosition,
                    arrowSize,
                    offset,
                    p1,
                    size.width,
                    startInset.element * 1.5f,
                    endInset.element,
                    0f
                )
            }
            Placement.RIGHT ->
            {
                drawArrow(
                    arrowPosition,
                    arrowSize,
                    offset,
                    p1,
                    size.width,
                    endInset.element,
                    startInset.element,
                    size.height
                )
            }
        }
    }
}
