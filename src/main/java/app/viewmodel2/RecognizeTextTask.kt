/*
 * Wraps ML Kit's callback-based Latin text recognition in a suspend call. The bitmap is wrapped
 * with rotation 0 and processed. A successful result resumes the coroutine, and a failure is
 * rethrown to the caller through ResumeOnFailure.
 */
package app.viewmodel2

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun recognizeText(bitmap: Bitmap): Text = suspendCancellableCoroutine { continuation ->
    val textRecognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    // A rotation of 0 means the bitmap is read exactly as it is oriented.
    textRecognizer.process(InputImage.fromBitmap(bitmap, 0))
        .addOnSuccessListener { text ->
            continuation.resume(text)
        }
        .addOnFailureListener(ResumeOnFailure(continuation))
}
