package app.tabs

import app.main.ShowCameraView
import app.main.ShowConsultarView
import app.main.ShowRecortarView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * The main screen's route events, each through the screen factory that opens its route: the
 * camera, the crop route (ShowRecortarView's pop flag first clears the back stack) and the question
 * with its origin. Other events are for other collectors.
 */
class RouteEventCollector(private val screenFactories: ScreenFactories) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A route opens once the navigation graph is set: an image shared at the start comes before.
        screenFactories.navController.currentBackStackEntryFlow.first()
        when (value) {
            is ShowCameraView -> screenFactories.factory1.invoke()
            is ShowRecortarView -> screenFactories.modeSelectionScreen.invoke(value.pop)
            is ShowConsultarView -> screenFactories.navigationHost.invoke(value.origin)
        }
    }
}
