/*
 * Sets sendEnter in the main state, persists the same flag on the IO dispatcher, and then logs
 * set_enter_send_true or set_enter_send_false. The log call runs only after the write returns.
 */
package app.viewmodel2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun SetEnterSendState(viewModel: MainViewModel, enabled: Boolean) {
    viewModel.mutableMainState.update { state -> state.copy(sendEnter = enabled) }
    withContext(Dispatchers.IO) { SendEnterFlagSuspend(viewModel, enabled) }
    viewModel.logAnalyticsEvent("set_enter_send_" + enabled)
}
