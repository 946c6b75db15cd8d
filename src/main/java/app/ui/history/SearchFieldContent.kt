/*
 * Provides the trailing action of the search field: a button shown only while the text holds
 * non-whitespace characters.
 */
package app.ui.history

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

@Composable
fun SearchFieldContent(state: TextFieldValue, onSearch: (TextFieldValue) -> Unit) {
    if (state.text.isNotBlank()) {
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            // A click passes an empty TextFieldValue to onSearch, which replaces the field's text
            // and resets its selection to the start.
            IconButton(onClick = { onSearch(TextFieldValue("")) }) {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            }
        }
    }
}
