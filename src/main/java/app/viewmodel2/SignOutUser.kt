package app.viewmodel2

import android.content.Context
import androidx.lifecycle.viewModelScope
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.launch

/**
 * Encerra a sessão do usuário e notifica a interface.
 */
suspend fun SignOutUser(viewModel: MainViewModel, context: Context) {
	// The sign-out happens before the UI flags are reset.
	viewModel.firebaseAuth.signOut()
	viewModel.setSuccessShown(false)

	viewModel.showToast(context.getString(R.string.popup_sistem_signout_user))
	
	// Reinício automático da sincronização após sair da conta
	viewModel.startAutoSync()

	// Runs in its own coroutine, so the flag may change after this function returns.
	viewModel.viewModelScope.launch { viewModel.setEmailVerified(false) }
}
