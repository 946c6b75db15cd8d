/*
 * Builds a coroutine block that passes a fling velocity to a_4.dispatchPreFling and discards the
 * result.
 */
package viewinterop

import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlinx.coroutines.CoroutineScope

internal fun onNestedPreFlingCoroutine(
    view: AndroidViewHolder,
    velocity: Velocity,
): suspend CoroutineScope.() -> Unit = {
    view.a_4.dispatchPreFling(velocity)
}
