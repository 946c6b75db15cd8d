/*
 * Shows the text that asks the user to finish registration and resubscribe, then embeds
 * AuthRoute.AuthScreen. It hands that screen a callback that clears both the premium state and the
 * date state the caller owns.
 */
package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.signin.AuthRoute
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import java.util.Date
import br.com.velnodor.ajudaai.R

@Composable
fun SupportPausedContent(
    viewModel: MainViewModel,
    navigator: AuthViewModel,
    premiumState: MutableState<PremiumState?>,
    dateState: MutableState<Date?>,
) {
    Column(modifier = Modifier
        .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.complete_registration), textAlign = TextAlign.Left)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            stringResource(R.string.resubscribe_Intro),
            modifier = Modifier.widthIn(max = 600.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // remember has no keys, so the first lambda is kept for the composable's lifetime. If the
        // caller later passes different MutableState objects, it still writes to the original
        // ones.
        val onConfirm = remember {
            {
                // Both holders are set to null together, and composables reading them recompose.
                premiumState.value = null
                dateState.value = null
            }
        }
        AuthRoute.AuthScreen(
            viewModel,
            navigator,
            onConfirm,
        )
    }
}
