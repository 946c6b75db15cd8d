/*
 * Renders a full-width, rounded search TextField inside a Box whose height the caller sets. A
 * search icon sits at the start, and SearchFieldContent supplies the trailing button once text is
 * entered.
 */
package app.ui.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

@Composable
fun SearchBarContent(
    padding: Float,
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    placeholder: String
) {
    // The padding value is used as the Box height in dp, and the field inside needs 16 + 56 + 16 =
    // 88 dp to show at full size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(padding.dp)
    ) {
        // Each edit is forwarded as is, because the text lives with the caller, which must pass
        // the new value back in as text. Focused and unfocused containers share
        // onSecondaryContainer, and every indicator line is transparent, so focus changes neither
        // the fill nor any underline.
        TextField(
            value = text,
            onValueChange = { onTextChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(56.dp),
            placeholder = { Text(text = placeholder) },
            leadingIcon = { IconContent.Content() },
            trailingIcon = { SearchFieldContent(text, onTextChange) },
            shape = RoundedCornerShape(28.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.onSecondaryContainer,
                unfocusedContainerColor = MaterialTheme.colorScheme.onSecondaryContainer,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}
