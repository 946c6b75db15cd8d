/*
 * On a failed task, this can save the pending answer as a Historico entry built from the current
 * view model state, and then it always calls onComplete.
 */
package app.viewmodel2

import app.ui.state.AnswerState
import br.com.velnodor.ajudaai.data.Historico
import com.google.android.gms.tasks.OnFailureListener

class HistoryFailureListener(
    private val viewModel: MainViewModel,
    private val onComplete: () -> Unit,
    private val key: String,
    private val saveOnFailure: Boolean,
) : OnFailureListener {

    override fun onFailure(it: Exception) {
        if (saveOnFailure) {
            viewModel.historicoState.value.let {
                // historicoState must hold an AnswerState here, or the cast throws before
                // onComplete runs.
                val ai = it as AnswerState
                Historico(
                    key,
                    ai.question,
                    viewModel.mainState.value.listImagesUri,
                    ai.answer,
                    System.currentTimeMillis(),
                    true
                )
            }.apply {
                viewModel.saveHistorico(this)
            }
        }
        onComplete()
    }
}
