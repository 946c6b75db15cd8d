/*
 * A no-argument callback that calls A() on the holder's layout node.
 */
package viewinterop

import androidx.compose.ui.viewinterop.AndroidViewHolder

internal class RemeasureLambda(
    val view: AndroidViewHolder,
) : Function0<Unit> {
    override fun invoke() {
        view.layoutNode.A()
    }
}
