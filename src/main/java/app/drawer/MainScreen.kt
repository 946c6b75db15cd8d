/*
 * Builds the modal drawer sheet from the shared view model. It collects the main UI state and the
 * header state with lifecycle awareness, and it resolves the category-loading error text. It then
 * hands these, with the tab actions, the scope and the platform handlers, to DrawerSheetContent2.
 * The drawer items, window size and UI state are passed as State holders rather than plain values,
 * so the drawer content reads the latest values when it recomposes.
 */
package app.drawer

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import br.com.velnodor.ajudaai.R
import app.tabs.TabNavigationAction
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun MainScreen(
    sharedViewModel: MainViewModel,
    authenticationViewModel: AuthViewModel,
    tabAction1: TabNavigationAction,
    tabAction2: TabNavigationAction,
    tabAction3: TabNavigationAction,
    tabAction4: TabNavigationAction,
    tabAction5: TabNavigationAction,
    tabAction6: TabNavigationAction
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val state = sharedViewModel.getMainStateFlow().collectAsStateWithLifecycle()
    val section = state.value.drawerSection
    // The remembered value is recomputed only when section changes, so it always equals the
    // section read on the line above.
    val position = remember(section) { state.value.drawerSection }
    // The same State object is kept across recompositions while its value tracks the latest window
    // size, so holders of it never see a stale size.
    val windowSizeState = rememberUpdatedState(state.value.windowSize)
    val coroutineScope = rememberCoroutineScope()
    val firebaseAnalytics = sharedViewModel.getFirebaseAnalytics()
    val headerState = sharedViewModel.drawerHeaderState.asStateFlow().collectAsStateWithLifecycle()
    val drawerItems = rememberUpdatedState(state.value.drawerItems)
    // Resolved here because stringResource can only be called from composable code.
    val string = stringResource(R.string.error_failed_to_load_categories)
    // The header reads headerState inside its own lambda, so a header change recomposes the
    // header.
    val header: @Composable () -> Unit = { DrawerHeader(context, headerState.value) }
    // The sheet is never wider than 320 dp.
    ModalDrawerSheet(modifier = Modifier.widthIn(max = 320.dp)) {
        DrawerSheetContent2(
            scope = coroutineScope,
            viewModel = sharedViewModel,
            tabAction4 = tabAction4,
            tabAction3 = tabAction3,
            drawerItems = drawerItems,
            authViewModel = authenticationViewModel,
            analytics = firebaseAnalytics,
            header = header,
            errorMessage = string,
            windowSizeState = windowSizeState,
            uiState = state,
            selectedSection = position,
            tabAction5 = tabAction5,
            onHistoryClick = tabAction1,
            context = context,
            tabAction6 = tabAction6,
            onSalvosClick = tabAction2,
            uriHandler = uriHandler
        )
    }
}
