package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import br.com.velnodor.ajudaai.ui.MainActivity
import com.revenuecat.purchases.Purchases

/**
 * The activity's online content: the main screen with the activity's two view models. Once purchases are
 * configured, their updates go to the view model (PurchasesSetup), as MainScreenContent2 sets them up.
 */
@Composable
fun MainScreenBody(activity: MainActivity) {
    MainScreen(activity.mainViewModel, activity.authenticationViewModel!!)
    LaunchedEffect(Purchases.isConfigured) {
        PurchasesSetup(activity).execute()
    }
}
