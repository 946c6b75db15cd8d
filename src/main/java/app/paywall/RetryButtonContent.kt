/*
 * Row content for the button in PurchaseErrorContent: an email icon, an 8 dp gap and the retry
 * label.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/**
 * The icon's contentDescription is null, so accessibility services read only the retry label for
 * the button.
 */
internal val RetryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Email, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.retry)
    )
}
