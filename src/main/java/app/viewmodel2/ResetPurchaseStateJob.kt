package app.viewmodel2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Clears what a purchase left in the plan state: its notices (pending, completed, error) and its progress. */
class ResetPurchaseStateJob(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutablePlanState.update {
            it.copy(showSubsPending = false, showSubsCompleted = false, showPurchaseError = false, showProcessingPurchase = false)
        }
    }
}
