/*
 * Shows a message dialog with a title, a body text and a single OK button. Tapping OK and
 * dismissing the dialog both call onDismiss, so the caller decides when it closes.
 */
package app.alerts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

@Composable
fun InfoDialog(onDismiss: () -> Unit, title: String, text: String) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        title = { Text(title) },
        text = { Text(text) }
    )
}
