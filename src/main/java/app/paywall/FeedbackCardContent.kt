/*
 * Renders a padded feedback summary card from Compose state holders and signals a send request
 * through a shared flag. Each row or block pairs a bold localized label with a value read from a
 * State, so changes to the heading, message, note or footer recompose the card. The submit button
 * only writes true into the MutableState it was given. Whatever owns that state decides what
 * sending means and when to reset the flag.
 */
package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

/**
 * Takes state handles rather than plain values, so Content reads them during composition and
 * follows their updates. The caller owns and writes them.
 */
data class FeedbackCardContent(
        private val viewModel: MainViewModel,
        private val onSend: MutableState<Boolean>,
        private val heading: State<String>,
        private val message: State<String?>,
        private val optionalNote: State<String?>,
        private val footer: State<String?>
) {
    @Composable
    fun Content() {
        // A single bold weight is shared by every label, so changing it here restyles all four
        // labels at once.
        val defaultBodyFont = FontWeight.Bold

        Column(modifier = Modifier.padding(16.dp)) {
            Row {
                Text(
                        text = stringResource(R.string.your_feedback),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = defaultBodyFont)
                )
                // A fixed 16dp gap keeps the value clear of its label on the same line.
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = heading.value)
            }
            Spacer(modifier = Modifier.height(8.dp))

            Row {
                Text(
                        text = stringResource(R.string.feedback_message),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = defaultBodyFont)
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The message label and value sit side by side like the heading row above, unlike
                // the note and footer blocks below.
                Text(text = message.value.toString())
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The extra information block is only shown when a note is present
            if (optionalNote.value != null) {
                // The note label and its value stack vertically instead of sharing a row.
                Column {
                    Text(
                            text = stringResource(R.string.more_info),
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = defaultBodyFont)
                    )
                    Text(text = optionalNote.value.toString())
                }
                // The gap sits inside the condition, so a missing note adds no blank space before
                // the footer.
                Spacer(modifier = Modifier.height(8.dp))
            }
            Column {
                Text(
                        text = stringResource(R.string.send_from),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = defaultBodyFont)
                )
                // The footer block is always shown, whatever the note's state.
                Text(text = footer.value.toString())
            }

            Spacer(modifier = Modifier.height(16.dp))
            // Clicking sets onSend to true and nothing here sets it back, so resetting it is left
            // to the state's owner. mergeDescendants gives accessibility services a single node
            // for the button and its text.
            Button(
                    onClick = { onSend.value = true },
                    modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .semantics(mergeDescendants = true) { },
                    colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    )
            ) {
                Text(text = stringResource(R.string.submit))
            }
        }
    }
}
