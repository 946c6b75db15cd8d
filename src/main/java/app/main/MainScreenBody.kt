package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.subscription.ReviewFlowCollector
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.render.AdDismissAction
import app.render.MaterialRewardDialog
import br.com.velnodor.ajudaai.ui.MainActivity
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.map

/**
 * The activity's online content: the main screen with the activity's two view models, the offer
 * of a rewarded ad (showDialogAd) and the notice that the tickets ran out (showTicketEnd). Once purchases are
 * configured, their updates go to the view model (PurchasesSetup), as MainScreenContent2 sets them up.
 */
@Composable
fun MainScreenBody(activity: MainActivity) {
    MainScreen(activity.mainViewModel, activity.authenticationViewModel!!)

    // Content shared from another app in the launch intent, read as MainScreenContent2 reads it
    LaunchedEffect(Unit) { IntentShareHandler(activity).execute() }

    // The in-app review is asked while review_showed is not set (ReviewFlowCollector kind 2)
    LaunchedEffect(Unit) {
        activity.mainViewModel.userPreferences.reviewShowedFlow.map { it == true }
            .collect(ReviewFlowCollector(2, activity, activity.mainViewModel))
    }
    val mainState by activity.mainViewModel.mainStateFlow.collectAsStateWithLifecycle()
    if (mainState.showDialogAd) {
        MaterialRewardDialog(
            // Closing the offer is logged as dialog_ad_no.
            onDismiss = { AdDismissAction(0) { activity.mainViewModel.setAdRequested(false) }.invoke() },
            content = { RewardDialogContent(activity, 0)() }
        )
    }
    if (mainState.showTicketEnd) {
        TicketEndNotice(activity)
    }
    LaunchedEffect(Purchases.isConfigured) {
        PurchasesSetup(activity).execute()
    }
}
