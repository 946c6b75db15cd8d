/*
 * Fills a button's row with a refresh icon, an 8 dp gap and the suarisLabel string. It uses the
 * same layout as ButtonTextContent; only the label resource differs.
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

object ButtonLabelContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon is decorative here, so it has no description of its own.
        Icon(Icons.Filled.Refresh, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.suarisLabel))
    }
}
