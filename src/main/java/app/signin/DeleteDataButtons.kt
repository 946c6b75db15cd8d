package app.signin

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.dialogs.ConfirmDialog
import app.subscription.PremiumStateAction
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

/**
 * Delete my data and delete my account, each behind the dialog that confirms it. Confirming runs the action
 * PremiumStateAction keeps for it (15 and 0): it lowers the dialog's flag, then launches the deletion in the view
 * model's scope.
 */
@Composable
fun DeleteDataButtons(viewModel: MainViewModel) {
    val showDeleteData = remember { mutableStateOf(false) }
    val showDeleteAccount = remember { mutableStateOf(false) }

    TextButton(onClick = { showDeleteData.value = true }) { Text(stringResource(R.string.delete_data_button)) }
    TextButton(onClick = { showDeleteAccount.value = true }) { Text(stringResource(R.string.delete_account_button)) }

    if (showDeleteData.value) {
        ConfirmDialog(
            { showDeleteData.value = false },
            stringResource(R.string.delete_data_title),
            stringResource(R.string.delete_data_message)
        ) { PremiumStateAction(15, viewModel, showDeleteData).invoke() }
    }
    if (showDeleteAccount.value) {
        ConfirmDialog(
            { showDeleteAccount.value = false },
            stringResource(R.string.delete_account_title),
            stringResource(R.string.delete_account_message)
        ) { PremiumStateAction(0, viewModel, showDeleteAccount).invoke() }
    }
}
