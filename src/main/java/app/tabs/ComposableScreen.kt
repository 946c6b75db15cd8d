/*
 * Navigation destination content that selects one of six screens by the fixed index i and passes
 * only the shared MainViewModel; the animation scope and back stack entry are unused.
 */
package app.tabs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.camera.CameraScreen
import app.historico.ui.HistoryScreen
import app.render.RenderScreen
import app.subscription.PromptScreen
import app.ui.dialog.DismissibleDialog
import app.ui.mode.ModeSelector
import app.viewmodel2.MainViewModel

class ComposableScreen(
  val i: Int, sharedViewModel: MainViewModel,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  val sharedViewModel: MainViewModel = sharedViewModel

  @Composable
  override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Indexes 0 to 4 map to prompt, camera, render, history and the dismissible dialog; any other
    // value, such as 7 or -1, falls through to ModeSelector.
    when (i) {
      0 -> PromptScreen(sharedViewModel)

      1 -> CameraScreen(sharedViewModel)

      2 -> RenderScreen(sharedViewModel)

      3 -> HistoryScreen(sharedViewModel)

      4 -> DismissibleDialog(sharedViewModel)

      else -> ModeSelector(sharedViewModel)
    }
  }
}
