/*
 * Replaces the plan state with DialogState(false), then runs ProcessPendingAction on the IO
 * dispatcher, after the dialog state has changed.
 */
package app.viewmodel2

import app.ui.dialog.DialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ResetStateAndProcess(viewModel: MainViewModel) {
    viewModel.getPlanState().update { DialogState(false) }
    withContext(Dispatchers.IO) { ProcessPendingAction(viewModel) }
}
