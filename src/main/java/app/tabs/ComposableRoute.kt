/*
 * Navigation destination content that picks one of three screens by the fixed index i and passes
 * each the shared MainViewModel and the AuthViewModel; the animation scope and back stack entry
 * are ignored.
 */
package app.tabs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.signin.AuthScreen as showAuthScreen
import app.help.FaqScreen
import app.paywall.AuthScreen
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel

class ComposableRoute(
  sharedViewModel: MainViewModel,
  authViewModel: AuthViewModel,
  val i: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  val sharedViewModel: MainViewModel = sharedViewModel
  val authViewModel: AuthViewModel = authViewModel

  @Composable
  override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // Index 0 shows the FAQ screen and 1 the sign-in AuthScreen; any other value, including a
    // negative one, shows the paywall AuthScreen.
    when (i) {
      0 -> FaqScreen(sharedViewModel, authViewModel)

      1 -> showAuthScreen(sharedViewModel, authViewModel)

      else -> AuthScreen(sharedViewModel, authViewModel)
    }
  }
}
