/*
 * Lays out the help screen's sign-in section: an advice text, a title capped at 600 dp wide, and
 * AuthScreen. The AuthScreen callback is where a restore deferred by RestoreClickAction resumes:
 * it closes the restore dialog and then runs whatever action restoreAction holds.
 */
package app.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.signin.AuthScreen
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

@Composable
fun HelpScreenContent(
    viewModel: MainViewModel,
    navigator: AuthViewModel,
    showRestoreDialog: MutableState<Boolean>,
    restoreAction: MutableState<(() -> Unit)?>
) {
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.advice_help_screen)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.need_help_title),
            modifier = Modifier.widthIn(max = 600.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The dialog is hidden first, then the stored action runs. A null restoreAction means no
        // restore was pending, so nothing is called.
        AuthScreen(viewModel, navigator) {
            showRestoreDialog.value = false
            restoreAction.value?.invoke()
        }
    }
}
