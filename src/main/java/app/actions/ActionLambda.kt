package app.actions

import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** A click action on the main view model, picked by kind. Kind 2 closes the curiosity card. */
class ActionLambda(
    private val scope: CoroutineScope,
    private val viewModel: MainViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.setCuriosityVisible(false)
        }
    }
}
