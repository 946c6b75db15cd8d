/*
 * Picks what the scaffold body shows from the loading flag, the sheet state and the dialog flag.
 * While loading, the sheet state decides: OPEN shows only DialogResult with the scaffold padding,
 * HALF puts the MainScreen rail beside DialogResult with 16 dp top padding, and CLOSED shows
 * DialogResult with no padding argument. When not loading, a shown dialog replaces the row of rail
 * and DialogResult.
 */
package app.ads

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.main.UiState
import app.subscription.SheetState
import app.tabs.DialogResult
import app.tabs.ScreenFactories
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel

/**
 * Scaffold content: places the navigation rail and the navigation host depending on the layout state.
 */
@Composable
fun MainScaffoldContent(
    sharedViewModel: MainViewModel,
    homeViewModel: AuthViewModel,
    navController: NavHostController,
    isLoading: State<Boolean>,
    sheetState: State<SheetState>,
    baseDelegate: ScreenFactories,
    uiState: State<UiState>,
    showDialog: State<Boolean>,
    padding: PaddingValues
) {
    // Reading the State values inside the body makes this composable recompose whenever any of
    // them changes.
    val isLoadingValue = isLoading.value
    if (isLoadingValue) {
        // The when covers all three SheetState values, so one branch is always emitted while
        // loading.
        when (sheetState.value) {
            SheetState.OPEN -> {
                DialogResult(sharedViewModel, homeViewModel, navController, padding)
            }
            SheetState.HALF -> {
                Row {
                    MainScreen(
                        sharedViewModel,
                        uiState.value.itemSelected,
                        baseDelegate.onSelect,
                        baseDelegate.onCamera
                    )
                    DialogResult(sharedViewModel, homeViewModel, navController, PaddingValues(top = 16.dp))
                }
            }
            SheetState.CLOSED -> {
                DialogResult(sharedViewModel, homeViewModel, navController)
            }
        }
    } else {
        // Here the sheet state is not read at all; only showDialog picks between the bare
        // DialogResult and the row with the rail.
        if (showDialog.value) {
            DialogResult(sharedViewModel, homeViewModel, navController)
        } else {
            Row {
                MainScreen(
                    sharedViewModel,
                    uiState.value.itemSelected,
                    baseDelegate.onSelect,
                    baseDelegate.onCamera
                )
                DialogResult(sharedViewModel, homeViewModel, navController)
            }
        }
    }
}
