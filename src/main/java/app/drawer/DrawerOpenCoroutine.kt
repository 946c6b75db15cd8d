package app.drawer

import androidx.compose.material3.DrawerState
import app.viewmodel2.MainViewModel

internal suspend fun DrawerOpenCoroutine(viewModel: MainViewModel, drawerState: DrawerState) {
    try {
        drawerState.open()
    } catch (_: Exception) {
    }
}
