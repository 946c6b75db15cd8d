/*
 * Turns a finished sign-in attempt, given as loginState, into effects on app state, UI and
 * analytics. If the result is successful and the current Firebase user is real and not anonymous,
 * it marks the user signed in, starts loading the user in the background, calls onSignedIn and
 * logs success. If the result is successful but there is no such user, it shows a failure toast
 * and logs an error. If the result is unsuccessful, it shows the error text when there is one and
 * then lowers both signing-in flags.
 */
package app.signin

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.auth.SignInViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SignInState
import app.viewmodel2.LoadUserCoroutine
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import br.com.velnodor.ajudaai.R

class SignInStateHandler(
    private val viewModel: SignInViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val context: Context,
    private val userRepository: MainViewModel,
    private val onSignedIn: () -> Unit,
    private val scope: CoroutineScope,
    private val loginState: SignInState,
    private val analytics: FirebaseAnalytics,
    private val isSigningInState: MutableState<Boolean>,
    private val isLoadingState: MutableState<Boolean>
) {
    suspend fun run() {
        if (loginState.isSignInSuccessful) {
            // Reset the sign-in state before handling the signed-in user
            viewModel.state.update { SignInState() }

            val user = firebaseAuth.currentUser
            // A null or anonymous current user counts as a failed sign-in even though loginState
            // reports success.
            if (user != null && !user.isAnonymous) {
                val msg = context.getString(R.string.authenticated_successfully)
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

                userRepository.setSignedIn(true)
                val userId = user.uid
                val name = user.displayName.orEmpty()
                val email = user.email.orEmpty()
                userRepository.setTrialActive(true)

                // The user load runs on Dispatchers.IO in userRepository's viewModelScope, so it
                // is not cancelled with scope and is not awaited before onSignedIn runs.
                userRepository.viewModelScope.launch(Dispatchers.IO) {
                    val loader = LoadUserCoroutine(userRepository, userId, context, name, email, null)
                    loader.invoke(this, null)
                }

                onSignedIn.invoke()
                userRepository.setSelectedTab(0)

                scope.launch {
                    val logSuccess = LogLoginSuccess(analytics, null)
                    logSuccess.invoke(this, null)
                }
            } else {
                val errorMsg = context.getString(R.string.google_sign_in_failed)
                userRepository.showToast(errorMsg)

                scope.launch {
                    val logError = LogLoginError(analytics, null)
                    logError.invoke(this, null)
                }
            }

        } else {
            val errorMsg = loginState.signInError
            if (errorMsg != null) {
                // The raw error text is appended right after the localized prefix, with no
                // separator added here.
                val baseMsg = context.getString(R.string.error_sign_in)
                userRepository.showToast(baseMsg + loginState.signInError)
                scope.launch {
                    val logFailure = LogLoginFailure(analytics, null)
                    logFailure.invoke(this, null)
                }

            }
            // These flags are lowered whether or not there was an error message; the success
            // branches above leave them unchanged.
            isSigningInState.value = false
            isLoadingState.value = false
        }

    }
}
