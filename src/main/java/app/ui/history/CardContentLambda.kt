/*
 * Composable that shows the app's name as a text line with 16 dp padding on every side, using a
 * theme typography style copied with only its font weight replaced.
 */
package app.ui.history

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

object CardContentLambda {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Resolved through the resource system during composition, so it follows the current
        // locale.
        val title: String = stringResource(R.string.app_name)
        Text(
                text = title,
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.j.copy(fontWeight = FontWeight.W)
        )
    }
}
