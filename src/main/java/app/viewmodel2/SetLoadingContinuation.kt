/*
 * Sets isSyncEnabled in the UI state, starts clearStateJob without waiting for it, then saves the
 * flag on the IO dispatcher.
 */
package app.viewmodel2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

suspend fun setLoadingContinuation(viewModel: MainViewModel, enabled: Boolean) {
    viewModel.uiStateFlow.update { it.copy(isSyncEnabled = enabled) }
    // The launched job runs alongside the save, so the order of the two is not fixed.
    viewModel.viewModelScope.launch {
        clearStateJob(viewModel)
    }
    withContext(Dispatchers.IO) {
        saveFlagContinuation(viewModel, enabled)
    }
}
