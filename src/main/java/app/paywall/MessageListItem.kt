/*
 * Shows the message card and a 16dp spacer below it only when the state holds a non-blank string.
 * A null or blank value renders nothing at all, spacer included.
 */
package app.paywall

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MessageListItem(messageState: MutableState<String?>) {
    val hasMessage = messageState.value?.isNotBlank() == true
    if (hasMessage) {
        val message = messageState.value
        // The value is read again and null-checked because a state property read cannot be
        // smart-cast from the earlier check.
        if (message != null) {
            MessageCardContent(message = message)
            Spacer(Modifier.height(16.dp))
        }
    }
}
