/*
 * Draws an outlined card with one padded row. The row holds a bold label from the settings_message
 * resource, a 16dp gap, then the given message in the default text style.
 */
package app.paywall

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

@Composable
fun MessageCardContent(message: String) {
    OutlinedCard {
        Row(modifier = Modifier.padding(16.dp)) {
            // The label copies the theme's bodyLarge style and changes only its weight, so its
            // size and line height still follow the theme.
            Text(stringResource(R.string.settings_message), style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold))
            Spacer(Modifier.width(16.dp))
            Text(message)
        }
    }
}
