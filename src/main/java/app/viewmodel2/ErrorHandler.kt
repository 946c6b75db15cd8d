package app.viewmodel2

import com.google.android.gms.tasks.OnFailureListener

/**
 * What a failed Firestore read or write does, chosen by kind: 2 the favourites could not be read, 3 the
 * history could not be read, 4 a report could not be stored (it may be sent again).
 */
class ErrorHandler(private val kind: Int, private val viewModel: MainViewModel) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            2 -> MainViewModel.setTrialFlag(viewModel, false)
            3 -> MainViewModel.setLoadingFlag(viewModel, false)
            else -> {
                MainViewModel.setPremiumVisible(viewModel, false)
                viewModel.setErrorShown(true)
            }
        }
    }
}
