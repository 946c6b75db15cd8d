/*
 * Failure callback for recognizeText: it resumes the waiting coroutine with the task's exception,
 * so the suspend call throws that exception instead of returning text.
 */
package app.viewmodel2

import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ResumeOnFailure(private val continuation: CancellableContinuation<Text>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
