package app.drawer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.ads.WatchAdTopBarLogger
import app.tabs.DialogResult
import app.tabs.ScreenFactories
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What both drawers wrap: the app bar and the NavHost below it. Where the drawer is modal, the app
 * bar's menu button sends NavigationEvent.OpenDrawer, which MainScreen's collector opens it on.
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
    // The same test as MainScreen's: a permanent drawer needs no menu button.
    val permanentDrawer = remember {
        val width = configuration.screenWidthDp.toFloat()
        val height = configuration.screenHeightDp.toFloat()
        ExpandedDrawerCheck(height, derivedStateOf(WindowWidthClass(width, height))).invoke()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                navigationIcon = {
                    if (!permanentDrawer) {
                        IconButton(onClick = { sharedViewModel.openDrawer() }) {
                            Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.open_menu))
                        }
                    }
                },
                actions = { TicketsCount(sharedViewModel) }
            )
        }
    ) { padding ->
        DialogResult(sharedViewModel, authenticationViewModel, navController, padding)
    }
}

/**
 * The tickets left, beside a star; a tap offers a rewarded ad for more, as the top bar's watch-ad
 * action (watch_ad_top_bar). A premium user needs no tickets and sees neither.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun TicketsCount(sharedViewModel: MainViewModel) {
    val mainState by sharedViewModel.mainStateFlow.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    if (!mainState.isPremium) {
        TextButton(
            onClick = {
                sharedViewModel.setAdRequested(true)
                scope.launch(block = WatchAdTopBarLogger(sharedViewModel.analytics, null) as suspend CoroutineScope.() -> Unit)
            },
            colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current)
        ) {
            Icon(Icons.Filled.Star, contentDescription = stringResource(R.string.credits_count_description))
            Text(mainState.tickets.toString())
        }
    }
}
