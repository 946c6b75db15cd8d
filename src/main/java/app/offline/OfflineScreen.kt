/*
 * The screen shown when the app starts without a network: a full-screen surface with a centred
 * title, a message and a retry button. JvmName makes the generated file class OfflineScreen for
 * callers on the Java side.
 */
@file:JvmName("OfflineScreen")

package app.offline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity

/** Shown when the app starts without a network: says so and offers to restart the app. */
@Composable
fun showContent(activity: MainActivity, onRestart: () -> Unit) {
    Surface(Modifier.fillMaxSize()) {
        // The padding is applied once around the column, and the column centres its children both
        // vertically and horizontally.
        Column(
            Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.offline_title), style = MaterialTheme.typography.titleLarge)
            Text(
                stringResource(R.string.offline_message),
                Modifier.padding(vertical = 16.dp),
                textAlign = TextAlign.Center
            )
            // The button only calls onRestart. What restarting means is left entirely to the
            // caller.
            Button(onClick = onRestart) { Text(stringResource(R.string.retry)) }
        }
    }
}
