package app.tabs

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.NavHostController
import app.camera.ResultHandler
import app.camera.ScreenLambda
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel

/**
 * Builds each screen factory once, all sharing the same controller, view model and context.
 */
class ScreenFactories(val navController: NavHostController, sharedViewModel: MainViewModel, context: Context) {
  val navigationHost: ResultHandler = ResultHandler(navController, sharedViewModel)
  /**
   * factoryN gets TabNavigationAction index N - 1: camera, salvos, historico, profile, ajuda,
   * settings, subsmanager.
   */
  val factory1 = TabNavigationAction(navController, sharedViewModel, 0)
  /**
   * Mode selection uses ScreenLambda case 4 with flag false.
   */
  val modeSelectionScreen = ScreenLambda(4, navController, sharedViewModel, false)
  val factory2 = TabNavigationAction(navController, sharedViewModel, 1)
  val factory3 = TabNavigationAction(navController, sharedViewModel, 2)
  val factory4 = TabNavigationAction(navController, sharedViewModel, 3)
  val factory5 = TabNavigationAction(navController, sharedViewModel, 4)
  val factory6 = TabNavigationAction(navController, sharedViewModel, 5)
  val factory7 = TabNavigationAction(navController, sharedViewModel, 6)
  /** The rail's entries: the question screen and the camera. */
  val onSelect: ResultHandler get() = navigationHost
  val onCamera: TabNavigationAction get() = factory1
}

/**
 * The navigation host of the main screen; its routes are built by ScreenLambda kind 5, starting
 * at "digitar".
 */
@Composable
fun DialogResult(
    sharedViewModel: MainViewModel,
    homeViewModel: AuthViewModel,
    navController: NavHostController,
    padding: PaddingValues = PaddingValues()
) {
    NavHost(navController, "digitar", Modifier.padding(padding)) {
        ScreenLambda(5, sharedViewModel, homeViewModel).invoke(this)
    }
}
