/*
 * Row content for a copy button: an icon, an 8 dp gap, then the localized copy label.
 */
package app.subscription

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

@Composable
internal fun RowScope.ButtonContent() {
    // A null description marks the icon as decorative, so the label text carries the meaning.
    Icon(t0.r_2.a(), contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.copy)
    )
}
