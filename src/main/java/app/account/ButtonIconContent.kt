/*
 * Fills a button's row with an icon, an 8 dp gap and the username text label, placed in the
 * caller's RowScope.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

object ButtonIconContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The content description is null, so accessibility services rely on the text label next
        // to the icon.
        Icon(q0.e_2.a(), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.username))
    }
}
