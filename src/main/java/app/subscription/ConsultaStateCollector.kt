package app.subscription

import androidx.compose.runtime.MutableState
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's event flow into [state]; the collection only ends on cancellation.
 */
class ConsultaStateCollector(
    val viewModel: MainViewModel,
    val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each event goes to an EventStateCollector of kind 0 that shares the same state.
        viewModel.uiEvents.collect(EventStateCollector(state, 0))
    }
}
