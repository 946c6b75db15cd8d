package app.viewmodel2

import android.graphics.Bitmap
import br.com.velnodor.ajudaai.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the text of an image into the question field. The recognising flag is up meanwhile; a
 * failure is told in a toast and leaves the question as it was.
 */
class RecognizeImageTask(
    private val viewModel: MainViewModel,
    private val bitmap: Bitmap,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        UpdateFlagStateAlt(null, viewModel, true).invokeSuspend(Unit)
        try {
            viewModel.setInputText(recognizeText(bitmap).text)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.showToast(viewModel.getContext().getString(R.string.text_recognition_failed))
        } finally {
            UpdateFlagStateAlt(null, viewModel, false).invokeSuspend(Unit)
        }
    }
}
