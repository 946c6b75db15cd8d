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
import br.com.velnodor.ajudaai.R

@Composable
fun WelcomeCard(onDismiss: () -> Unit) {
    Card(Modifier.padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.welcome_card_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.welcome_card_message), Modifier.padding(top = 8.dp))
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) }
        }
    }
}
