/*
 * Closes the drawer, suspending until its close animation ends.
 */
package app.drawer

import androidx.compose.material3.DrawerState

internal suspend fun DrawerCloseCoroutine(drawerState: DrawerState) {
    drawerState.close()
}
