/*
 * Routes the view model's drawer navigation events to the drawer: open and close requests each run
 * in a new coroutine on the given scope, and every other event is ignored.
 */
package app.drawer

import androidx.compose.material3.DrawerState
import app.main.NavigationEvent
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AuthCollectCoroutine(private val viewModel: MainViewModel, private val scope: CoroutineScope, private val drawerState: DrawerState) {
    suspend fun collect() {
        // Opens or closes the drawer in response to view model events; never completes
        viewModel.uiEvents.collect { event ->
            if (event is NavigationEvent.OpenDrawer) {
                // Opening also hides the keyboard first.
                scope.launch { DrawerOpenCoroutine(viewModel, drawerState) }
            } else if (event is NavigationEvent.CloseDrawer) {
                scope.launch { DrawerCloseCoroutine(drawerState) }
            }
        }
    }
}
