/*
 * Top-level screen layout. It reads the window size once, chooses a permanent or a modal
 * navigation drawer, and puts the same drawer content and main content in both. One DrawerState
 * and one CoroutineScope are shared by the drawer, the back handler and the auth collector. Three
 * effects react to window-size changes, auth events and paywall routing.
 */
@file:JvmName("MainScreenKt2")

package app.drawer

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.PermanentNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import app.tabs.RouteEventCollector
import app.tabs.ScreenFactories
import app.sheet.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MainScreen(
    sharedViewModel: MainViewModel,
    authenticationViewModel: AuthViewModel,
    navController: NavHostController,
    navigationActions: ScreenFactories
) {
    // Keys-free remember reads orientation and screen dimensions once and keeps them across
    // recompositions. They are not refreshed on configuration changes unless this composable
    // leaves composition and is recreated.
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val isPortrait = remember { configuration.orientation == Configuration.ORIENTATION_PORTRAIT }
    val widthDp: Dp = remember { configuration.screenWidthDp.dp }
    val heightDp: Dp = remember { configuration.screenHeightDp.dp }
    // Each derivedStateOf runs the given calculation object and caches its result until state it
    // reads changes.
    val windowSizeState: State<SheetState> = remember { derivedStateOf(WindowWidthClass(widthDp.value, heightDp.value)) }
    val expandedDrawerCheck: State<Boolean> = remember { derivedStateOf(ExpandedDrawerCheck(heightDp.value, windowSizeState)) }

    // Keyed on windowSizeState.value, so the modifier is rebuilt only when the size class changes.
    // Display-cutout padding applies only in portrait Compact.
    val modifier: Modifier = remember(windowSizeState.value) {
        if (isPortrait && windowSizeState.value == SheetState.Compact) {
            Modifier
                .displayCutoutPadding()
        } else Modifier
    }

    // The drawer state is created even when the permanent drawer is shown, because
    // ModalDrawerContent and the auth collector both take it.
    val drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed)

    if (expandedDrawerCheck.value) {
        // Wide screens keep the drawer permanently visible
        PermanentNavigationDrawer(
            drawerContent = {
                ModalDrawerContent(navigationActions, sharedViewModel, authenticationViewModel, scope, drawerState)
            },
            modifier = modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .semantics { testTagsAsResourceId = true }
        ) {
            MainContent(sharedViewModel, authenticationViewModel, navController, navigationActions)
        }
    } else {
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerContent(navigationActions, sharedViewModel, authenticationViewModel, scope, drawerState)
            },
            modifier = modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .semantics { testTagsAsResourceId = true },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen,
            scrimColor = Color.Transparent
        ) {
            MainContent(sharedViewModel, authenticationViewModel, navController, navigationActions)
        }
    }

    // Restarts whenever the size class or orientation changes, cancelling the previous run.
    LaunchedEffect(
        windowSizeState.value,
        isPortrait
    ) { WindowSizeEffect(sharedViewModel, isPortrait, windowSizeState) }
    // The Unit key starts the auth collection once and keeps it running for as long as MainScreen
    // is in composition.
    LaunchedEffect(Unit) { AuthCollectCoroutine(sharedViewModel, scope, drawerState).collect() }
    // Every paywallState emission is routed through the navigation factories.
    LaunchedEffect(Unit) { sharedViewModel.paywallState.collect(RouteEventCollector(navigationActions)) }
}

/**
 * Both drawer variants use this, so drawer items and back handling are the same in either layout.
 */
@Composable
fun ModalDrawerContent(
    screenFactories: ScreenFactories,
    mainViewModel: MainViewModel,
    authViewModel: AuthViewModel,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState
) {
    // Keyed on scope and drawerState, so the same close callback is reused across recompositions.
    // AuthDrawer and BackHandler therefore receive a stable instance.
    val closeAction = remember(coroutineScope, drawerState) { CloseDrawerReference(coroutineScope, drawerState) }
    // The factories go in the order 4, 2, 5, 6, 3, 7.
    AuthDrawer(
        mainViewModel, authViewModel, screenFactories.factory4, screenFactories.factory2, screenFactories.factory5,
        screenFactories.factory6, screenFactories.factory3, screenFactories.factory7, closeAction
    )
    // Back closes the drawer only while it is open.
    if (drawerState.isOpen) {
        BackHandler { closeAction() }
    }
}
