/*
 * Renders the signed-out account item as a lazy list entry: a login prompt, AuthRoute content
 * driven by the given AuthState, a sign-in button and a second button that raises the onRetry
 * flag. The sign-in button calls MainViewModel directly, while the second button only writes to
 * the shared onRetry holder for its owner to observe. The card keeps no state of its own, so
 * everything it shows comes from the constructor arguments at composition time.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.signin.AuthRoute
import app.viewmodel2.AuthState
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

/**
 * state is a plain AuthState value rather than a MutableState, so the card shows a new auth state
 * only when the caller passes a new instance carrying it.
 */
class SettingsItem(
    val viewModel: MainViewModel,
    val state: AuthState,
    val onRetry: MutableState<Boolean>,

    ) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The login prompt is centred inside a column padded by 32 dp on every side, so on
                // narrow screens the text wraps within that inset.
                Text(
                    text = stringResource(R.string.login_message),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Passes the state-dependent part of the sign-in flow to AuthRoute, giving it the
                // same view model that the sign-in button below uses.
                AuthRoute(
                    viewModel,
                    state
                )

                Spacer(modifier = Modifier.height(48.dp))

                Column {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Starts sign-in through the view model. Width is capped at 320 dp and the
                        // text merges into one accessibility node, matching the subscription
                        // settings button in ProfileSummaryItem.
                        Button(
                            onClick = { viewModel.startSignIn() },
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .widthIn(max = 320.dp)
                                .fillMaxWidth()
                                .semantics(mergeDescendants = true) {},
                            colors = ButtonDefaults.filledTonalButtonColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer,
                                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                            )
                        ) {
                            Text(text = stringResource(R.string.sign_in_button))
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Only sets onRetry to true and nothing in this card clears it. A click made while
                // the flag is already true writes an equal value, so an observer may see no
                // change.
                Button(
                    onClick = { onRetry.value = true },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                ) {
                    Text(text = stringResource(R.string.sair_button))
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
