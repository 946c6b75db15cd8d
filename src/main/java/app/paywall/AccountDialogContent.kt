/*
 * The body of a sign-in dialog. It hands a success callback to AuthScreen that closes the dialog
 * through a state the caller owns and runs an action that the caller stored beforehand.
 */
package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.signin.AuthScreen
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

/**
 * Sign-in dialog body for restoring a purchase: once the user has signed in the dialog closes and
 * the stored action runs.
 */
@Composable
fun AccountDialogContent(
    viewModel: MainViewModel,
    authenticationViewModel: AuthViewModel,
    dialogVisible: MutableState<Boolean>,
    pendingAction: MutableState<(() -> Unit)?>
) {
    Surface(shape = MaterialTheme.shapes.large, tonalElevation = AlertDialogDefaults.TonalElevation) {
        Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.subscription_restore_note), textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            // This lambda runs once the user has signed in through AuthScreen.
            AuthScreen(viewModel, authenticationViewModel) {
                // The dialog is hidden before the stored action runs.
                dialogVisible.value = false
                pendingAction.value?.invoke()
                // Clearing the action after it runs means a later callback finds null and runs
                // nothing, so the action runs at most once per stored value.
                pendingAction.value = null
            }
        }
    }
}
