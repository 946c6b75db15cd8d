/*
 * Builds the app's modal navigation drawer. It reads composition locals, a coroutine scope, the
 * analytics instance and the loading flag from the shared view model. It packs these into a
 * DrawerSheetContent and renders it inside a sheet capped at 300dp wide. The drawer items
 * themselves are defined in DrawerSheetContent.
 */
package app.drawer

import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import app.tabs.TabNavigationAction
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun AuthDrawer(
  sharedViewModel: MainViewModel,
  authenticationViewModel: AuthViewModel,
  emailState: TabNavigationAction,
  passwordState: TabNavigationAction,
  thirdInputState: TabNavigationAction,
  fourthInputState: TabNavigationAction,
  fifthInputState: TabNavigationAction,
  sixthInputState: TabNavigationAction,
  closeDrawer: () -> Unit,
) {
  val context = LocalContext.current
  val repository = LocalUriHandler.current
  val coroutineScope = rememberCoroutineScope()
  val analytics = sharedViewModel.analytics
  // The main state flow is collected only while the lifecycle is at least STARTED. Only isLoading
  // is taken from it, and it is wrapped in a State so the sheet can read it during its own
  // composition.
  val loadingState = rememberUpdatedState(sharedViewModel.mainStateFlow.collectAsStateWithLifecycle().value.isLoading)

  // The arguments are positional and do not follow the parameter names. The sheet's
  // thirdInputState receives fifthInputState, its fifthInputState receives sixthInputState, and
  // its sixthInputState receives thirdInputState. So History runs fifthInputState, Rate us runs
  // sixthInputState and About runs thirdInputState.
  val content = DrawerSheetContent(
    sharedViewModel,
    authenticationViewModel,
    coroutineScope,
    closeDrawer,
    emailState,
    passwordState,
    fifthInputState,
    fourthInputState,
    context,
    analytics,
    sixthInputState,
    thirdInputState,
    loadingState,
    repository
  )
  ModalDrawerSheet(modifier = Modifier.widthIn(max = 300.dp)) {
    // Hands the sheet's ColumnScope to the content object, which is invoked like a composable
    // lambda.
    content(this)
  }
}
