package app.tabs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.camera.CameraScreen
import app.historico.ui.HistoryScreen
import app.render.RenderScreen
import app.subscription.PromptScreen
import app.ui.dialog.DismissibleDialog
import app.ui.mode.ModeSelector
import app.viewmodel.MainViewModel

/**
 * Destination content chosen by i; any value other than 0 to 4, including negatives, shows
 * ModeSelector.
 */
class ComposableScreen(
  val i: Int, sharedViewModel: MainViewModel,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
  val sharedViewModel: MainViewModel = sharedViewModel

  override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
    when (i) {
      // The incoming changed flags are not forwarded; every screen is called with 0.
      0 -> PromptScreen(sharedViewModel, composer, 0)

      1 -> CameraScreen(sharedViewModel, composer, 0)

      2 -> RenderScreen(sharedViewModel, composer, 0)

      3 -> HistoryScreen(sharedViewModel, composer, 0)

      4 -> DismissibleDialog(sharedViewModel, composer, 0)

      else -> ModeSelector(sharedViewModel, composer, 0)
    }
  }
}
