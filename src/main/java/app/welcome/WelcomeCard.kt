package app.welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R

/** The card shown until the user dismisses it; MainScreen passes the view model with the callback. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun WelcomeCard(sharedViewModel: MainViewModel, onDismiss: () -> Unit) {
    Card(Modifier.padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.welcome_card_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.welcome_card_message), Modifier.padding(top = 8.dp))
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) }
        }
    }
}

/** What MainScreen reads of the welcome card: whether it shows. */
data class WelcomeCardState(val isVisible: Boolean)
