/*
 * Selects composable content by an integer type. Type 0 draws a primary-tinted Info icon, and type
 * 1 draws the centred upgrade description text. The three shared instances in the companion cover
 * types 0 through 2.
 */
package app.paywall

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import br.com.velnodor.ajudaai.R

class SupportLambda(
    private val type: Int
) {

    companion object {
        /**
         * Named shared instances let callers pick a variant without repeating its number.
         */
        val titleLambda = SupportLambda(0)
        val bodyLambda = SupportLambda(1)
        val passThroughLambda = SupportLambda(2)
    }

    @Composable
    operator fun invoke() {
        // Type 2, like any value other than 0 or 1, matches no branch, so passThroughLambda emits
        // nothing.
        when (type) {
            0 -> Icon(
                imageVector = Icons.Default.Info,
                contentDescription = stringResource(R.string.info),
                tint = MaterialTheme.colorScheme.primary
            )
            1 -> Text(
                text = stringResource(R.string.upgrade_description),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    // Returns the index unchanged; the item itself is ignored
    operator fun invoke(index: Int, item: SupportItem): Int = index

}
