/*
 * Chooses the prompt field's placeholder text: a length warning once the message passes the limit,
 * otherwise a hint.
 */
package app.subscription

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

internal class ContentLambda(
    private val source: Context,
    private val messageValue: MutableState<String>,
    private val maxCharacters: State<Int>
) {
    @Composable
    operator fun invoke() {
        // The check is strictly greater: with a limit of 100, 100 characters still show the hint,
        // and 101 show the warning filled with "100" and "101". Reading both State values here
        // makes the text recompose when either changes.
        if (messageValue.value.length > maxCharacters.value) {
            Text(
                stringResource(
                    R.string.input_char_count_warning,
                    maxCharacters.value.toString(),
                    messageValue.value.length.toString()
                )
            )
        } else {
            Text(source.getString(R.string.prompt_hint))
        }
    }
}
