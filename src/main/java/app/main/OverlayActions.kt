package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.render.AdDismissAction
import app.viewmodel2.AuthViewModel
import app.viewmodel2.ApplyErrorUpdate
import app.viewmodel2.ClearDetailsJob
import app.viewmodel2.MainViewModel
import app.viewmodel2.ResetDialogUpdate
import app.viewmodel2.SetFlagUpdate
import app.viewmodel2.SetHiddenFlagJob
import br.com.velnodor.ajudaai.ui.MainActivity

/**
 * The closing of one of MainScreenContent2's overlays, by [kind]: 3 the help offer (logged as dialog_ad_no), then
 * the notices of the plan state: 4 payment pending, 5 purchase completed, 6 purchase error, 7 subscription paused,
 * 8 subscription on hold.
 */
class DismissDialogAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.mainViewModel
        if (kind == 3) {
            AdDismissAction(0) { viewModel.setAdRequested(false) }.invoke()
            return
        }
        // Each notice closes through the first commit's own body.
        when (kind) {
            4 -> SetFlagUpdate(null, viewModel, false).invokeSuspend(Unit)
            5 -> SetHiddenFlagJob(null, viewModel, false).invokeSuspend(Unit)
            6 -> ApplyErrorUpdate(viewModel, false, null, null).invokeSuspend(Unit)
            7 -> ResetDialogUpdate(viewModel, null).invokeSuspend(Unit)
            else -> ClearDetailsJob(viewModel, null).invokeSuspend(Unit)
        }
    }
}

/** Each change of the signed-in user (the auth view model's events) reloads the user of the main view model. */
@Composable
fun AuthenticationObserver(mainViewModel: MainViewModel, authenticationViewModel: AuthViewModel?) {
    LaunchedEffect(authenticationViewModel) {
        authenticationViewModel?.authEvents?.collect { mainViewModel.loadCurrentUser() }
    }
}
