/*
 * Passes both view models and the six screens from ScreenFactories on to MainScreen. The invoke
 * operator lets it be called like a composable function.
 */
package app.subscription

import androidx.compose.runtime.Composable
import app.drawer.MainScreen
import app.tabs.ScreenFactories
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel

internal class MainScreenContent(
    private val screenFactories: ScreenFactories,
    private val viewModel: MainViewModel,
    private val authViewModel: AuthViewModel
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so home, camera, premium, favorites, history and settings must
        // stay in MainScreen's parameter order.
        MainScreen(
            viewModel,
            authViewModel,
            screenFactories.homeScreen,
            screenFactories.cameraScreen,
            screenFactories.premiumScreen,
            screenFactories.favoritesScreen,
            screenFactories.historyScreen,
            screenFactories.settingsScreen
        )
    }
}
