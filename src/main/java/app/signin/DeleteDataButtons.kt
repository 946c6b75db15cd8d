package app.signin

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.dialogs.ConfirmDialog
import app.viewmodel2.DeleteAccountFlow
import app.viewmodel2.MainViewModel
import app.viewmodel2.deleteUserData
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Delete my data and delete my account, each behind the dialog that confirms it. Confirming lowers the dialog's
 * flag, then launches the deletion in the view model's scope.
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
        ) { viewModel.viewModelScope.launch { deleteUserData(viewModel) } }
    }
    if (showDeleteAccount.value) {
        @Suppress("UNCHECKED_CAST")
        ConfirmDialog(
            { showDeleteAccount.value = false },
            stringResource(R.string.delete_account_title),
            stringResource(R.string.delete_account_message)
        ) { viewModel.viewModelScope.launch(block = DeleteAccountFlow(viewModel, null) as suspend CoroutineScope.() -> Unit) }
    }
}
