/*
 * Updates isHistoricoLoading in the UI state at once, then persists the same flag through
 * toggleFlagContinuation on the IO dispatcher.
 */
package app.viewmodel2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun setFlagContinuation(viewModel: MainViewModel, enabled: Boolean) {
    viewModel.uiStateFlow.update { it.copy(isHistoricoLoading = enabled) }
    withContext(Dispatchers.IO) {
        toggleFlagContinuation(viewModel, enabled)
    }
}
