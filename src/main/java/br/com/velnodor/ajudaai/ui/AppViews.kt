package br.com.velnodor.ajudaai.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.main.MainScreenBody
import app.offline.showContent
import app.theme.Theme
import app.viewmodel2.MainViewModel

/** The online UI: the main screen in the app's theme. */
@Composable
fun FirebaseAuthenticationView(viewModel: MainViewModel) {
    val activity = LocalContext.current as MainActivity
    Theme { MainScreenBody(activity) }
}

/** The offline UI: the offline screen in the app's theme, whose button restarts the app. */
@Composable
fun OfflineModeView(viewModel: MainViewModel) {
    val activity = LocalContext.current as MainActivity
    Theme { showContent(activity, activity::restartApplication) }
}
