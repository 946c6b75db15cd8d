package app.subscription

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.viewmodel2.SharedViewModel
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.CoroutineScope

// The question field's trailing buttons (InputContent): the mic while the question is empty, else
// the action button that clears it.
internal val SpeechButtonContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Mic, contentDescription = stringResource(R.string.mic_icon_description))
}

internal val SendButtonContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.input_clear_icon_description))
}

/** Kind 0, the action button: empties the question, in the field and in the view model. */
@Suppress("unused")
internal class ScopedStateAction(
    private val scope: CoroutineScope,
    private val viewModel: SharedViewModel,
    private val textState: MutableState<String>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        textState.value = ""
        viewModel.setInputText("")
    }
}
