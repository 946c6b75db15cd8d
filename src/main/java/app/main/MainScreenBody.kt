package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.subscription.ReviewFlowCollector
import br.com.velnodor.ajudaai.ui.MainActivity
import kotlinx.coroutines.flow.map

/**
 * The activity's online content: the main screen with the activity's two view models, the notice that the tickets
 * ran out (showTicketEnd) and MainScreenContent2's overlays, given their flags in MainScreenContent's order: isPremium,
 * showDialogAd, then pending, completed, purchase error, paused and on hold from the plan state.
 */
@Composable
fun MainScreenBody(activity: MainActivity) {
    MainScreen(activity.mainViewModel, activity.authenticationViewModel!!)

    // The in-app review is asked while review_showed is not set (ReviewFlowCollector kind 2)
    LaunchedEffect(Unit) {
        activity.mainViewModel.userPreferences.reviewShowedFlow.map { it == true }
            .collect(ReviewFlowCollector(2, activity, activity.mainViewModel))
    }
    val mainState by activity.mainViewModel.mainStateFlow.collectAsStateWithLifecycle()
    val planState by activity.mainViewModel.planStateFlow.collectAsStateWithLifecycle()
    if (mainState.showTicketEnd) {
        TicketEndNotice(activity)
    }
    MainScreenContent2(
        activity,
        updatedState(mainState.isPremium),
        updatedState(mainState.showDialogAd),
        updatedState(planState.showSubsPending),
        updatedState(planState.showSubsCompleted),
        updatedState(planState.showPurchaseError),
        updatedState(planState.showSubsPaused),
        updatedState(planState.showSubsOnHold)
    )()
}

/** One remembered state that holds the latest [value] (as rememberUpdatedState, as a MutableState). */
@Composable
private fun updatedState(value: Boolean): MutableState<Boolean> = remember { mutableStateOf(value) }.apply { this.value = value }
