/*
 * Builds the NavigationRail for the main screen and hands all of its content to RailContentLambda,
 * which is invoked inside the rail's content block. It gathers what that class needs: a
 * screen-height check, the main state collected with lifecycle awareness, an icon chosen from the
 * FAB visibility flow, a coroutine scope and the view model's analytics instance. The selected
 * section and both callbacks pass straight through.
 */
package app.ads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRail
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.camera.ResultHandler
import app.tabs.DrawerSection
import app.tabs.TabNavigationAction
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.flow.asStateFlow

/**
 * MainScreen - navigation rail shown beside the main content.
 */
@Composable
fun MainScreen(
    sharedViewModel: MainViewModel,
    itemSelected: DrawerSection,
    onSelect: ResultHandler,
    onCamera: TabNavigationAction
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Neither remember has a key and screenHeight is not a State, so screenHeight and railVisible
    // keep the values from the first composition; a 400 dp tall screen, for example, gives
    // railVisible false until this composable leaves the composition.
    val screenHeight = remember { configuration.screenHeightDp.dp }
    // The ticket block only fits on screens that are tall enough.
    val railVisible = remember { derivedStateOf { screenHeight >= 480.dp } }

    val uiState = sharedViewModel.mainState.collectAsStateWithLifecycle()
    // rememberUpdatedState keeps one State object whose value is refreshed on every recomposition,
    // so RailContentLambda always reads the latest flag through it.
    val showProgress = rememberUpdatedState(uiState.value.showProgress)
    val hideRail = rememberUpdatedState(uiState.value.hideRail)
    val scope = rememberCoroutineScope()
    val analytics = sharedViewModel.firebaseAnalytics

    // The FAB flag picks the icon: true shows Close and false shows Add.
    val fabVisible = sharedViewModel.isVisibleFAB.asStateFlow().collectAsStateWithLifecycle()
    val railContent: @Composable () -> Unit = {
        Icon(
            imageVector = if (fabVisible.value) Icons.Filled.Close else Icons.Filled.Add,
            contentDescription = null
        )
    }
    // The collected main state is passed on again under another name; RailContentLambda reads
    // ticketsCount from it.
    val userLabelState = uiState

    NavigationRail(
        modifier = Modifier.zIndex(1f)
    ) {
        // A new RailContentLambda is built on each recomposition and invoked at once, so its
        // elements are emitted directly inside the rail.
        RailContentLambda(
            sharedViewModel = sharedViewModel,
            scope = scope,
            analytics = analytics,
            railVisible = railVisible,
            hideRail = hideRail,
            railContent = railContent,
            showProgress = showProgress,
            userLabelState = userLabelState,
            selectedItem = itemSelected,
            onSelect = onSelect,
            onCamera = onCamera,
            context = context
        ).invoke()
    }
}
