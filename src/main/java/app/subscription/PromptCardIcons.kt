package app.subscription

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

/** The suggestion card's close button icon. */
@Composable
internal fun PromptHeaderIcon() {
    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.prompt_suggestion_close_description))
}

/** The icon of the button that asks the suggested question. */
@Composable
internal fun PromptActionIcon() {
    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.submit))
}
