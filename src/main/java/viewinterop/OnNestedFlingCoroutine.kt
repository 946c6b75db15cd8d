/*
 * Builds a coroutine block that reports a finished fling through dispatchPostFling on the holder's
 * a_4.
 */
package viewinterop

import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlinx.coroutines.CoroutineScope

internal fun onNestedFlingCoroutine(
    consumed: Boolean,
    view: AndroidViewHolder,
    velocity: Velocity,
): suspend CoroutineScope.() -> Unit = {
    if (!consumed) {
        // If the fling was not consumed, the whole velocity is passed as still available; if it
        // was, all of it is passed as consumed.
        view.a_4.dispatchPostFling(Velocity.Zero, velocity)
    } else {
        view.a_4.dispatchPostFling(velocity, Velocity.Zero)
    }
}
