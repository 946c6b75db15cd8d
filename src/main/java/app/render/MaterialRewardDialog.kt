package app.render

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

/**
 * The offer of a rewarded ad: a star, the message and [content] (the watch button); the close
 * button and a tap outside call [onDismiss].
 */
@Composable
fun MaterialRewardDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = content,
        dismissButton = {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close_button_description))
            }
        },
        icon = { Icon(Icons.Filled.Star, contentDescription = stringResource(R.string.reward_ad_icon_description)) },
        text = { Text(stringResource(R.string.ad_reward_dialog_message)) }
    )
}
