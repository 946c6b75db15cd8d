/*
 * Recomputes two flags from the route of the current back stack entry each time it runs as a
 * suspending block. The rail is shown only when the route is outside the hidden list and hideRail
 * is false, and isSubScreen is true for a subset of those routes.
 */
package app.ads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

/**
 * Updates rail visibility and the sub-screen flag from the route of the current back stack entry.
 */
class RouteVisibilityCollector(
    private val navEvent: State<NavBackStackEntry?>,
    private val hideRail: State<Boolean>,
    private val railVisible: MutableState<Boolean>,
    private val isSubScreen: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A null entry or route matches neither list, so the rail follows hideRail alone and
        // isSubScreen becomes false.
        val routeName = navEvent.value?.destination?.route
        val hiddenRoutes = listOf("camera", "loja", "salvos", "ajuda", "profile", "recortar", "settings", "historico", "subsmanager")
        // visibleRoutes is true when the route is in the hidden list; for example, "camera" sets
        // railVisible to false and isSubScreen to false.
        val visibleRoutes = hiddenRoutes.contains(routeName)

        railVisible.value = !visibleRoutes && !hideRail.value

        val showList = listOf("profile", "historico", "settings", "salvos", "ajuda", "subsmanager")
        isSubScreen.value = showList.contains(routeName)
    }
}
