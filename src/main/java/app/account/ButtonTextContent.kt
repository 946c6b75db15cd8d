/*
 * Fills a button's row with a refresh icon, an 8 dp gap and the statusTitle string. The layout
 * matches ButtonLabelContent, which shows a different label.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

object ButtonTextContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The refresh icon carries no description; the label text says what the button does.
        Icon(Icons.Filled.Refresh, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.statusTitle))
    }
}
