package app.drawer

import androidx.compose.material3.DrawerState
import app.viewmodel2.MainViewModel

internal suspend fun DrawerOpenCoroutine(viewModel: MainViewModel, drawerState: DrawerState) {
    // The keyboard is hidden before the drawer opens, as before a question is sent; an error keeps the drawer closed.
    try {
        viewModel.setKeyboardVisible(false)
        drawerState.open()
    } catch (_: Exception) {
    }
}
