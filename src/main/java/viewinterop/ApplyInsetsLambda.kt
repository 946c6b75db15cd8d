/*
 * Layout callback that lays out the held view and sets o0 on its compose view. It then compares
 * the view's screen location and the g0 value before and after, and requests new insets only when
 * either has changed.
 */
package viewinterop

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder

internal class ApplyInsetsLambda(
    val view: AndroidViewHolder,
    val layoutNode: LayoutNode,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        layoutView(view, layoutNode)
        (view.c as AndroidComposeView).o0 = true
        // f0 is filled in place by getLocationOnScreen, so the old x and y are copied out before
        // that call.
        val locationBefore = view.f0
        val xBefore = locationBefore[0]
        val yBefore = locationBefore[1]

        view.view.getLocationOnScreen(locationBefore)

        val positionBefore = view.g0
        val position = coordinates.b()
        view.g0 = position

        // Ask for new insets when the screen location or the stored value changed.
        if (xBefore != locationBefore[0] ||
            yBefore != locationBefore[1] ||
            !F1.r_2.a(positionBefore, position)
        ) {
            view.view.requestApplyInsets()
        }
    }
}
