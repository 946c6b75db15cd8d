/*
 * Asks the user to confirm a deletion. The Delete button closes the dialog and then runs
 * onConfirm, while Cancel and any dismissal only call onDismiss.
 */
package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

@Composable
fun ConfirmDialog(onDismiss: () -> Unit, title: String, text: String, onConfirm: () -> Unit) {
    // onConfirm runs after onDismiss in the same click, so it must not rely on the dialog still
    // being shown.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onDismiss(); onConfirm() }) { Text(stringResource(R.string.delete)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancelar)) } },
        title = { Text(title) },
        text = { Text(text) }
    )
}
