package app.main

import androidx.compose.runtime.Composable
import br.com.velnodor.ajudaai.ui.MainActivity

/** The activity's online content: the main screen with the activity's two view models. */
@Composable
fun MainScreenBody(activity: MainActivity) {
    MainScreen(activity.mainViewModel, activity.authenticationViewModel!!)
}
