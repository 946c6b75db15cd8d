package app.subscription

import app.viewmodel2.SharedViewModel

/**
 * Shows a snack bar with the default duration.
 */
internal class ShowSnackBarFunction(
    private val viewModel: SharedViewModel
) : Function1<String, Unit> {
    /**
     * The message is passed through unchanged. No duration is chosen here.
     */
    override fun invoke(message: String) {
        viewModel.showSnackbar(message)
    }
}
