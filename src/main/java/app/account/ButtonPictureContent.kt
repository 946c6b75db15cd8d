/*
 * Fills a button's row with an icon, an 8 dp gap and the picture string label, placed inside the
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

object ButtonPictureContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The content description is null, so the picture label alone describes the button.
        Icon(t0.Y_2.a(), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.picture))
    }
}
