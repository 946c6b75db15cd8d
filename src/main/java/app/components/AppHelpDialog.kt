package app.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import br.com.velnodor.ajudaai.R

/**
 * The offer of help when the questions run out (MainScreenContent2 shows it on showDialogAd): the icon, [title],
 * [body] and one action, labelled [actionText] or, when null, as the rewarded ad's. The close button calls
 * [onDismiss], as a tap outside does while [dismissOnClickOutside].
 */
@Composable
fun AppHelpDialog(
    onDismiss: () -> Unit,
    title: String,
    body: String,
    icon: ImageVector,
    actionText: String?,
    dismissOnClickOutside: Boolean,
    onAction: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onAction) { Text(actionText ?: stringResource(R.string.watch_ad_button)) }
        },
        dismissButton = {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close_button_description))
            }
        },
        icon = { Icon(icon, contentDescription = stringResource(R.string.reward_ad_icon_description)) },
        title = { Text(title) },
        text = { Text(body) },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside)
    )
}
