package app.tabs

import app.viewmodel2.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched once the crop route is opened: DisableAnimationState's body, the header closes. */
class CropNavigateTask(
    private val viewModel: MainViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        DisableAnimationState(viewModel, null).invokeSuspend(Unit)
    }
}
