/*
 * Picks one piece of button content by an integer kind that is fixed at construction, and offers
 * three shared instances in the companion for reuse.
 */
package app.signin

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.velnodor.ajudaai.R

class AuthLabelLambda(private val kind: Int) {
    @Composable
    operator fun invoke(value: Any) {
        // Kind 0 gives a check icon, 1 the default login text, and any other value, negatives
        // included, the logout text; the value argument plays no part in the choice.
        when (kind) {
            0 -> {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
            1 -> {
                Text(stringResource(R.string.main_login_default_text))
            }
            else -> {
                Text(stringResource(R.string.text_logout))
            }
        }
    }

    companion object {
        val icon = AuthLabelLambda(0)
        val loginLabel = AuthLabelLambda(1)
        val logoutLabel = AuthLabelLambda(2)
    }
}
