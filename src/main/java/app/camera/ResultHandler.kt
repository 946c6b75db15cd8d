package app.camera

import androidx.navigation.NavHostController
import app.subscription.ProfileSection
import app.viewmodel2.MainViewModel

/**
 * Opens the question screen, remembering where the question comes from. A crop route on the way
 * there is left behind (MultiActionLambda kind 0's options), so back does not return to it.
 */
class ResultHandler(private val navController: NavHostController, private val viewModel: MainViewModel) : (ProfileSection) -> Unit {
    override fun invoke(origin: ProfileSection) {
        viewModel.setOrigemConsulta(origin)
        navController.navigate("digitar") {
            popUpTo("recortar") { inclusive = true }
            launchSingleTop = true
        }
    }
}
