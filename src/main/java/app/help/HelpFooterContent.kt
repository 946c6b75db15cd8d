/*
 * Shows a clear icon button for the shared search query only while its text has non-whitespace
 * characters. Tapping it sets an empty TextFieldValue, which also removes the button on the next
 * recomposition. The icon has no content description.
 */
package app.help

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

@Composable
fun HelpFooterContent(state: MutableState<TextFieldValue>) {
    if (state.value.text.isNotBlank()) {
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            IconButton(onClick = { state.value = TextFieldValue("") }) {
                Icon(Icons.Default.Clear, contentDescription = null)
            }
        }
    }
}
