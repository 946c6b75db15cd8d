/*
 * Closes the drawer in the same way as DrawerCloseCoroutine.
 */
package app.drawer

import androidx.compose.material3.DrawerState

internal suspend fun DrawerStateCoroutine(drawerState: DrawerState) {
    drawerState.close()
}
