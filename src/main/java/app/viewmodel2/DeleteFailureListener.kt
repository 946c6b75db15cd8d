package app.viewmodel2

import com.google.android.gms.tasks.OnFailureListener

/** Kind 1: an account that could not be deleted shows the alert. */
class DeleteFailureListener(val kind: Int, private val viewModel: MainViewModel) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        viewModel.setAlertVisible(true)
    }
}
