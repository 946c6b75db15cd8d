package app.tabs

import android.content.Context
import androidx.navigation.NavHostController
import app.camera.ResultHandler
import app.camera.ScreenLambda
import app.viewmodel2.MainViewModel

/**
 * Builds each screen factory once, all sharing the same controller, view model and context.
 */
class ScreenFactories(navController: NavHostController, sharedViewModel: MainViewModel, context: Context) {
  val screenBuilders: ResultHandler = ResultHandler(navController, sharedViewModel, context)
  /**
   * The third argument selects what TabNavigationAction builds; indices 0 to 6 are each used
   * exactly once.
   */
  val promptScreenBuilder = TabNavigationAction(navController, sharedViewModel, 0)
  /**
   * Mode selection uses ScreenLambda case 4 with flag false.
   */
  val modeSelectionScreen = ScreenLambda(4, navController, sharedViewModel, false)
  val configurationScreen = TabNavigationAction(navController, sharedViewModel, 1)
  val historyScreenBuilder = TabNavigationAction(navController, sharedViewModel, 2)
  val authScreenBuilder = TabNavigationAction(navController, sharedViewModel, 3)
  val authScreenFlowBuilder = TabNavigationAction(navController, sharedViewModel, 4)
  val faqScreenBuilder = TabNavigationAction(navController, sharedViewModel, 5)
  val signInScreenBuilder = TabNavigationAction(navController, sharedViewModel, 6)
}
