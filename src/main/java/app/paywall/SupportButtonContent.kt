/*
 * Draws the contents of a close button: a Close icon with no content description, an 8 dp gap,
 * then the localized close label, all laid out by the caller's row.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

class SupportButtonContent {

    companion object {
        /**
         * A single shared instance lets callers reuse one object instead of creating one per
         * composition; the class has no fields, so sharing it carries no state.
         */
        val instance: SupportButtonContent = SupportButtonContent()
    }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(R.string.close))
    }

}
