/*
 * Picks a button label string from an integer variant and renders it as a single Text in the
 * caller's row.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import br.com.velnodor.ajudaai.R

// Label content for Button (0, 1, else) and TextButton (2 to 7)
class ButtonVariantRenderer(val variant: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Variants 2, 4 and 6 all give SignUp, and 3, 5 and 7 all give SignIn. Any other value,
        // negative or above 7, falls through to button2. For example, 5 gives SignIn, and 8 or -1
        // gives button2.
        when (variant) {
            // Only variant 0 sets centered text alignment; every other variant uses the Text
            // default.
            0 -> Text(stringResource(R.string.button1), textAlign = TextAlign.Center)
            1 -> Text(stringResource(R.string.button))
            2 -> Text(stringResource(R.string.SignUp))
            3 -> Text(stringResource(R.string.SignIn))
            4 -> Text(stringResource(R.string.SignUp))
            5 -> Text(stringResource(R.string.SignIn))
            6 -> Text(stringResource(R.string.SignUp))
            7 -> Text(stringResource(R.string.SignIn))
            else -> Text(stringResource(R.string.button2))
        }
    }
}
