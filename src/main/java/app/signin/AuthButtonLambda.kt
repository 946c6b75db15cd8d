/*
 * Draws the inside of a row-scoped button: a lock icon with no content description, an 8 dp gap,
 * then the allow_data_mining string as the label.
 */
package app.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

// Content of a button: icon, gap, label
object AuthButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        Icon(Icons.Filled.Lock, contentDescription = null)
        // The fixed 8 dp width keeps the icon and the label apart inside the row.
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(R.string.allow_data_mining))
    }
}
