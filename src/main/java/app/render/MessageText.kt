/*
 * Renders a message above an indeterminate spinner in the theme's primary color, inside a centered
 * column with 24 dp padding, and the spinner keeps turning for as long as this composable stays in
 * the composition.
 */
package app.render

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MessageText(message: String) {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = message)
        Spacer(Modifier.height(24.dp))
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        // This spacer adds another 16 dp below the spinner, on top of the column's own 24 dp
        // padding.
        Spacer(Modifier.height(16.dp))
    }
}
