package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.subscription.ReviewFlowCollector
import br.com.velnodor.ajudaai.ui.MainActivity
import kotlinx.coroutines.flow.map

/** The activity's online content: the main screen with the activity's two view models. */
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
}
