/*
 * Opens DrawerSection.SALVOS, starts loadCurrentUser on the IO dispatcher in the view model's
 * scope, then clears loadingState.
 */
package app.historico.ui

import app.viewmodel2.MainViewModel
import app.tabs.DrawerSection
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

internal class SalvosLoadingCoroutine(
    private val sharedViewModel: MainViewModel,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sharedViewModel.openHistoricoItem(DrawerSection.SALVOS)
        sharedViewModel.viewModelScope.launch(Dispatchers.IO) {
            sharedViewModel.loadCurrentUser()
        }
        // This wait does not follow the launched load, so the flag turns false after 1500 ms
        // whether or not loadCurrentUser has finished.
        delay(1500L)
        loadingState.value = false
    }
}
