package app.signin

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.SessionState
import app.auth.SignInState
import app.auth.SignInViewModel
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.flow.update
import br.com.velnodor.ajudaai.R

class AppCheckTokenLoader(
    private val tokenRepository: SessionState,
    private val context: Context,
    private val viewModel: SignInViewModel,
    private val userRepository: MainViewModel,
    private val errorState: MutableState<Boolean>
) {
    suspend fun load() {
        // errorState stays raised while the fetch runs, and every branch lowers it. If
        // signInWithAppCheck throws, it stays true.
        errorState.value = true
        val result = tokenRepository.signInWithAppCheck(context)
        val user = result.data
        val error = result.errorMessage
        if (user != null) {
            viewModel.state.update {
                // isSignInSuccessful is always true here because user is non-null, and any error
                // message is kept alongside it.
                SignInState(isSignInSuccessful = result.data != null, signInError = error)
            }
            errorState.value = false
        } else if (error != null) {
            // Only the "app_check" error raises the App Check error flag. The toast
            // shows for every error.
            if (error == "app_check") {
                userRepository.setShowErrorAppCheckLogin(true)
            }
            errorState.value = false

            userRepository.showToast(context.getString(R.string.google_sign_in_failed))
        } else {
            errorState.value = false
        }
    }
}
