/*
 * Row content for a button: an icon, an 8 dp gap and the refresh-offers label. Both the icon and
 * the text use the theme's surface color, so they contrast with a filled container.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/**
 * The text keeps the size and other settings of bodyMedium; only its font weight is replaced.
 */
internal val HeaderButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        t0.Y_2.a(),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.surface
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.refresh_offers),
        color = MaterialTheme.colorScheme.surface,
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = app.fonts.F_2.W)
    )
}
