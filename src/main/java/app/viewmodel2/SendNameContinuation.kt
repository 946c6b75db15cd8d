package app.viewmodel2

import app.main.ShowAdErrorAction

suspend fun sendNameContinuation(viewModel: MainViewModel, name: String) {
    // The emit and setTrialEnded happen only while isSnackbarShown is false.
    if (viewModel.mainState.value.isSnackbarShown.not()) {
        viewModel.paywallState.emit(ShowAdErrorAction(name))
        viewModel.setTrialEnded(true)
    }
}
