/*
 * Renders the account panel of the sign-in screen and wires its two buttons. Content reads
 * isSigningInState on every recomposition to pick both the title and the status line. It takes the
 * email from the global Firebase.auth instance, not the injected firebaseAuth. Cancel only lowers
 * loadingState. Sign out starts a coroutine in the given scope that builds a SignOutHandler from
 * the constructor's dependencies and runs it, so the shared state is changed by the handler and
 * not by this class.
 */
package app.signin

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.viewmodel2.AuthViewModel
import app.auth.SessionState
import app.viewmodel2.MainViewModel
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import br.com.velnodor.ajudaai.R

class AuthScreenContent2(
    private val isSigningInState: State<Boolean>,
    private val scope: CoroutineScope,
    private val userRepository: MainViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val tokenRepository: SessionState,
    private val navigator: AuthViewModel,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            // The title switches on the same flag as the status line: true gives the account
            // header, false says the user is not signed in.
            Text(
                text = if (isSigningInState.value) {
                    stringResource(R.string.account)
                } else {
                    stringResource(R.string.you_are_not_signed_in)
                },
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(16.dp))
            val signInText = if (isSigningInState.value) {
                // With no current user or no email, orEmpty yields an empty string, so the
                // formatted status line still renders with an empty placeholder.
                val email = Firebase.auth.currentUser?.email.orEmpty()
                stringResource(R.string.signed_in_as, email)
            } else {
                stringResource(R.string.sign_in_with_google)
            }
            Text(text = signInText)
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel changes no auth state; it only sets loadingState to false.
                Button(onClick = { loadingState.value = false }) {
                    Text(stringResource(R.string.cancelar))
                }
                Button(onClick = {
                    scope.launch {
                        // A new SignOutHandler is built on each click and run inside the launched
                        // coroutine, so the click returns at once and the sign-out steps run
                        // asynchronously in scope.
                        SignOutHandler(
                            userRepository,
                            firebaseAuth,
                            tokenRepository,
                            navigator,
                            context,
                            errorState,
                            loadingState
                        ).run()
                    }
                }) {
                    Text(stringResource(R.string.sign_out))
                }
            }
        }
    }
}
