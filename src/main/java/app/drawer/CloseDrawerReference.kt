/*
 * Wraps a scope and drawer state as a plain no-argument callback that closes the drawer when
 * called.
 */
package app.drawer

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CloseDrawerReference(
    val scope: CoroutineScope,
    val drawerState: DrawerState
) : () -> Unit {
    override fun invoke() {
        this.scope.launch {
            this@CloseDrawerReference.drawerState.close()
        }
    }
}
