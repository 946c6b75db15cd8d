package app.tabs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.account.showAuthScreen
import app.help.FaqScreen
import app.paywall.AuthScreen
import app.viewmodel2.AuthViewModel
import app.viewmodel.MainViewModel

/**
 * Routes that need both view models: i 0 shows FaqScreen, 1 showAuthScreen, any other value
 * AuthScreen.
 */
class ComposableRoute(
  sharedViewModel: MainViewModel,
  authViewModel: AuthViewModel,
  val i: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
  val sharedViewModel: MainViewModel = sharedViewModel
  val authViewModel: AuthViewModel = authViewModel

  override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
    when (i) {
      // The incoming changed flags are not forwarded; each screen gets 0.
      0 -> FaqScreen(sharedViewModel, authViewModel, composer, 0)

      1 -> showAuthScreen(sharedViewModel, authViewModel, composer, 0)

      else -> AuthScreen(sharedViewModel, authViewModel, composer, 0)
    }
  }
}
