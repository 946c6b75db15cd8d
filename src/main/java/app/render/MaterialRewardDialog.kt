/*
 * Builds the dialog card: the caller's content above a right-aligned close button, on Material
 * alert dialog styling.
 */
package app.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/** The dialog that MainScreenContent2 shows its payment-pending notice in: AlertDialog with [content]. */
@Composable
fun MaterialRewardDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) = AlertDialog(onDismiss, content)

/** AlertDialog's card: [content] on the dialog's surface, and a button that closes it ([onDismissRequest]). */
@Composable
fun ResetPreferenceKContinuation(content: @Composable () -> Unit, onDismissRequest: () -> Unit) {
    // The shape and tonal elevation come from AlertDialogDefaults, so this card matches standard
    // Material 3 dialogs.
    Surface(shape = AlertDialogDefaults.shape, tonalElevation = AlertDialogDefaults.TonalElevation) {
        // The Column draws content first, so the button row always sits below it.
        Column {
            content()
            // The full-width row with End arrangement pushes the button to the right edge, with 16
            // dp padding around it.
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
                // The button only calls onDismissRequest; the card stays until the caller stops
                // composing it.
                TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.close)) }
            }
        }
    }
}
