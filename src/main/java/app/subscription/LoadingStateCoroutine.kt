/*
 * Handles a submit. A blank label shows one message while the loading flag is held for 1.5 seconds
 * and then sets a second message; any other label calls cancelarResposta, starts a new query with
 * the context and reports false through onResult.
 */
package app.subscription

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadingStateCoroutine(
    private val label: TextFieldValue,
    private val viewModel: MainViewModel,
    private val onResult: (Boolean) -> Unit,
    private val context: Context,
    private val uiState: MutableState<String>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Whitespace-only text counts as blank.
        if (label.text.isBlank()) {
            uiState.value = context.getString(R.string.debug_frase_1)
            LoadingUtils.setFlag(loadingState, true)
            delay(1500L)
            LoadingUtils.setFlag(loadingState, false)
            // The earlier message is not restored; uiState ends on this string whatever it held
            // before.
            uiState.value = context.getString(R.string.carregando_)
        } else {
            try {
                // A failure here is swallowed, so startConsulta still runs.
                viewModel.cancelarResposta()
            } catch (e: Exception) {
            }
            viewModel.startConsulta(context)
            onResult(false)
        }
    }
}
