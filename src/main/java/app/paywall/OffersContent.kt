/*
 * Builds the offers screen body as a padded, centered column. It shows the introductory text, then
 * the advertising text, then the authentication route. The route receives both view models and a
 * dismiss action that works on the two dialog flags.
 */
package app.paywall

import H3.AuthRoute
import U3.MainViewModel
import U3.AuthViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

internal class OffersContent(
    val sharedViewModel: MainViewModel,
    val sharedAuthViewModel: AuthViewModel,
    val showDialog: MutableState<Boolean?>,
    val showAuthDialog: MutableState<Boolean?>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
                Text(
                    text = stringResource(R.string.introductory_offer)
                )
            Spacer(modifier = Modifier.height(16.dp))
                // widthIn caps the text at 600 dp, so on wide screens it wraps instead of
                // stretching; narrower screens are unaffected.
                Text(
                    text = stringResource(R.string.advertising_id),
                    modifier = Modifier.widthIn(max = 600.dp)
                )

            Spacer(modifier = Modifier.height(16.dp))
// Callback memoizado para evitar recomposiciones innecesarias
            val onDialogDismiss = remember { DialogDismissAction(showDialog, showAuthDialog, 1) }

            // onDialogDismiss comes from a remember with no keys. It keeps the showDialog and
            // showAuthDialog instances it was first built with, even if later compositions pass
            // other ones.
            AuthRoute(
                sharedViewModel = sharedViewModel,
                sharedAuthViewModel = sharedAuthViewModel,
                onDialogDismiss = onDialogDismiss
            )
        }
    }
}
