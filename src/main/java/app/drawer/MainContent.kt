package app.drawer

import android.content.res.Configuration
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.ads.MainScaffoldContent
import app.ads.RouteVisibilityCollector
import app.subscription.PromptActionTask
import app.ads.loadingResult
import app.main.ShowAdErrorAction
import app.sheet.SheetState
import app.tabs.ScreenFactories
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import app.subscription.SheetState as RailLayout

/**
 * What both drawers wrap: the NavHost, laid out by the window as MainScaffoldContent has it. In portrait a compact
 * window shows the app bar above the content, a medium one the navigation rail beside it and an expanded one the
 * content alone beside the permanent drawer; in landscape the rail shows unless the permanent drawer does. The app
 * bar's menu button, like the rail's, sends NavigationEvent.OpenDrawer, which MainScreen's collector opens it on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainContent(
    sharedViewModel: MainViewModel,
    authenticationViewModel: AuthViewModel,
    navController: NavHostController,
    navigationActions: ScreenFactories
) {
    val configuration = LocalConfiguration.current
    // Read on first composition, as MainScreen reads them.
    val isPortrait = remember { mutableStateOf(configuration.orientation == Configuration.ORIENTATION_PORTRAIT) }
    val windowSize = remember {
        val width = configuration.screenWidthDp.toFloat()
        val height = configuration.screenHeightDp.toFloat()
        derivedStateOf(WindowWidthClass(width, height))
    }
    // The same test as MainScreen's for the permanent drawer.
    val permanentDrawer = remember { derivedStateOf(ExpandedDrawerCheck(configuration.screenHeightDp.toFloat(), windowSize)) }
    val layout = remember {
        derivedStateOf {
            when (windowSize.value) {
                SheetState.Expanded -> RailLayout.CLOSED
                SheetState.Medium -> RailLayout.HALF
                else -> RailLayout.OPEN
            }
        }
    }
    val uiState = sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()

    // The app bar's tickets show on the main routes only, and not to a premium user.
    val backStackEntry = navController.currentBackStackEntryAsState()
    val isPremium = rememberUpdatedState(uiState.value.isPremium)
    val showTickets = remember { mutableStateOf(false) }
    val isSubScreen = remember { mutableStateOf(false) }
    LaunchedEffect(backStackEntry.value, isPremium.value) {
        RouteVisibilityCollector(backStackEntry, isPremium, showTickets, isSubScreen).invoke(this)
    }

    // A rewarded ad that fails to show sends ShowAdErrorAction, whose message loadingResult shows here.
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(Unit) {
        sharedViewModel.paywallState.collect {
            if (it is ShowAdErrorAction) loadingResult(it, context, snackbarHostState, sharedViewModel)
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            // Only the portrait compact layout puts the content under the app bar.
            if (isPortrait.value && layout.value == RailLayout.OPEN) {
                TopAppBar(
                    title = { Text(stringResource(R.string.app_name)) },
                    navigationIcon = {
                        if (!permanentDrawer.value) {
                            IconButton(onClick = { sharedViewModel.openDrawer() }) {
                                Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.open_menu))
                            }
                        }
                    },
                    actions = { if (showTickets.value) TicketsCount(sharedViewModel) }
                )
            }
        }
    ) { padding ->
        MainScaffoldContent(
            sharedViewModel, authenticationViewModel, navController, isPortrait, layout, navigationActions, uiState,
            permanentDrawer, padding
        )
    }
}

/**
 * The tickets left, beside a star; a tap offers a rewarded ad for more, as the top bar's watch-ad
 * action (watch_ad_top_bar). A premium user needs no tickets and sees neither.
 */
@Composable
private fun TicketsCount(sharedViewModel: MainViewModel) {
    val mainState by sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    if (!mainState.isPremium) {
        TextButton(
            onClick = remember(scope) { PromptActionTask(sharedViewModel, scope, sharedViewModel.analytics, 3) },
            colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current)
        ) {
            Icon(Icons.Filled.Star, contentDescription = stringResource(R.string.credits_count_description))
            Text(mainState.tickets.toString())
        }
    }
}
