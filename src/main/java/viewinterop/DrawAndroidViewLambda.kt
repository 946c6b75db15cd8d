/*
 * Draw callback that paints drawTarget onto the native canvas behind the DrawScope, and skips all
 * of this while the view is GONE.
 */
package viewinterop

import android.view.View
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder

/** Draws the held Android view into the Compose canvas while the view is not gone. */
internal class DrawAndroidViewLambda(
    val view: AndroidViewHolder,
    val layoutNode: LayoutNode,
    val drawTarget: AndroidViewHolder
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        if (view.view.visibility != View.GONE) {
            // o0 stays true only while the draw runs. Nothing is drawn when the node's c0 is not
            // an AndroidComposeView.
            view.o0 = true
            val composeView = layoutNode.c0 as? AndroidComposeView
            if (composeView != null) {
                drawTarget.draw(canvas.nativeCanvas)
            }
            view.o0 = false
        }
    }
}
