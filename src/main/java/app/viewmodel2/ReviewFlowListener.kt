package app.viewmodel2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives Play's answer to the in-app review request. With a ReviewInfo the review flow is shown
 * over the activity that asked, and review_showed is stored (off the main thread) so that it is
 * never asked again; a failed request changes nothing, so the next start asks again.
 */
class ReviewFlowListener(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val manager: ReviewManager
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(context as Activity, task.result)
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.userPreferences.markReviewShowed() }
        }
    }
}
