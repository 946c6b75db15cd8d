package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

// Edits the custom prompt that goes with the questions.
@Composable
fun PromptDialog(sharedViewModel: MainViewModel) {
    val promptsState by sharedViewModel.pendingState.collectAsState()
    AlertDialog(
        onDismissRequest = { sharedViewModel.setShowPromptDialog(false) },
        // One width for the content: with the platform's, a phone measures the window at several, and a long prompt laid out anew at each never settled.
        properties = DialogProperties(usePlatformDefaultWidth = false),
        confirmButton = {
            TextButton(onClick = { sharedViewModel.setShowPromptDialog(false) }) { Text(stringResource(R.string.ok)) }
        },
        title = { Text(stringResource(R.string.save_prompt_field_label)) },
        text = {
            OutlinedTextField(
                value = promptsState.prompt,
                onValueChange = sharedViewModel::showPrompt,
                label = { Text(stringResource(R.string.prompt_hint)) }
            )
        }
    )
}
