/*
 * Draws the inside of a button as an info icon, an 8 dp gap and a text label, in that order along
 * the row.
 */
package app.ui.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

object EmptyStateButtonContent {
    @Composable
    fun RowScope.Content() {
        // The icon's content description reuses the label's string resource, so the icon and the
        // label carry the same text.
        Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.action_usage))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(id = R.string.action_usage))
    }
}
