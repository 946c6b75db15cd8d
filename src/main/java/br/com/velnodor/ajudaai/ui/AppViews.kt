package br.com.velnodor.ajudaai.ui

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
    ToastMessages(viewModel)
}

/** Shows each message the view model puts in its toast state as a toast, then clears it. */
@Composable
private fun ToastMessages(viewModel: MainViewModel) {
    val context = LocalContext.current
    val message = viewModel.mainStateFlow.collectAsState().value.toastMessage
    LaunchedEffect(message) {
        if (message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.updateStateGeneric { it.copy(toastMessage = "") }
        }
    }
}

/** The offline UI: the offline screen in the app's theme, whose button restarts the app. */
@Composable
fun OfflineModeView(viewModel: MainViewModel) {
    val activity = LocalContext.current as MainActivity
    Theme { showContent(activity, activity::restartApplication) }
}
