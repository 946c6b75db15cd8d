/*
 * Shows the premium plan's name as a label in the theme's primary color.
 */
package app.render

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

/** The "Premium" title over what only premium users get. */
@Composable
fun TitleColumn() {
    // The name comes from string resources, so it follows the device language.
    Text(
        text = stringResource(R.string.plan_premium_name),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge
    )
}
