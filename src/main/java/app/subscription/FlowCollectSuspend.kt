package app.subscription

import androidx.compose.runtime.MutableState
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's navigation events, raising the matching flag for each. */
internal fun FlowCollectSuspend(
    presenter: MainViewModel,
    promptState: MutableState<Boolean>,
    mathState: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    presenter.uiEvents.collect(ReviewFlowCollector(0, promptState, mathState))
}
