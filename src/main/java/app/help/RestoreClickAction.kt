/*
 * Handles a restore-purchase tap. While isLoading is set it only shows a toast saying a restore is
 * already running. Otherwise it restores at once for a signed-in, non-anonymous Firebase user.
 */
package app.help

import android.content.Context
import androidx.compose.runtime.MutableState
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import com.google.firebase.auth.auth
import com.google.firebase.Firebase

class RestoreClickAction(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val showRestoreDialog: MutableState<Boolean>,
    private val restoreAction: MutableState<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        Firebase.auth.currentUser
        Firebase.auth.currentUser?.isAnonymous

        if (!isLoading.value) {
            // Signed-in, non-anonymous users restore right away; others sign in first
            if (Firebase.auth.currentUser != null) {
                val currentUser = Firebase.auth.currentUser
                if (currentUser == null || !currentUser.isAnonymous) {
                    viewModel.restorePurchases()
                    return
                }
            }
            // With no user or an anonymous one, it opens the sign-in dialog and stores
            // viewModel::restorePurchases in restoreAction, which HelpScreenContent's AuthScreen
            // callback later invokes.
            showRestoreDialog.value = true
            restoreAction.value = viewModel::restorePurchases
        } else {
            viewModel.showToast(context.getString(R.string.party_restore_already_running))
        }
    }

}
