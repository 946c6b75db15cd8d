package app.drawer

import androidx.compose.material3.DrawerState
import app.viewmodel2.MainViewModel

internal suspend fun DrawerOpenCoroutine(viewModel: MainViewModel, drawerState: DrawerState) {
    // If signOut throws, the drawer stays closed and the error is dropped.
    try {
        viewModel.signOut()
        drawerState.open()
    } catch (_: Exception) {
    }
}
