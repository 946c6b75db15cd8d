/*
 * Signs the user out of both the session store and Firebase, then starts an anonymous sign-in.
 * loadingState is raised for the whole of run; if any step before the end throws, it stays raised.
 */
package app.signin

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.viewmodel2.AuthViewModel
import app.auth.SessionState
import app.viewmodel2.MainViewModel
import app.viewmodel2.SignInAnonymously
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import br.com.velnodor.ajudaai.R

class SignOutHandler(
    private val userRepository: MainViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val tokenRepository: SessionState,
    private val navigator: AuthViewModel,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>
) {
    suspend fun run() {
        loadingState.value = true
        // The uid is read before signOut clears currentUser; with no user, an empty string is
        // stored.
        val uid = firebaseAuth.currentUser?.uid.orEmpty()
        userRepository.currentUid = uid
        tokenRepository.signOut()
        userRepository.auth.signOut()
        userRepository.setSignedIn(false)
        navigator.refreshAuthUser()
        // The anonymous sign-in is launched and not awaited, so the toast and the flag resets
        // below happen before it completes.
        userRepository.viewModelScope.launch {
            val signIn = SignInAnonymously(userRepository)
            signIn.run()
        }
        val msg = context.getString(R.string.signed_out)
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        loadingState.value = false
        errorState.value = false
    }
}
