/*
 * Clears isProcessing in the paywall state, then runs AwaitPendingAction on the IO dispatcher,
 * after the state change.
 */
package app.viewmodel2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ResetLoginState(viewModel: MainViewModel) {
    viewModel.getPaywallState().update { state -> state.copy(isProcessing = false) }
    withContext(Dispatchers.IO) { AwaitPendingAction(viewModel) }
}
