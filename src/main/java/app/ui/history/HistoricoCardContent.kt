/*
 * Lays out one history entry as a question section and an answer section split by a 2 dp divider.
 * Each section has a labelLarge heading above its body text.
 */
package app.ui.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico

@Composable
fun ColumnScope.HistoricoCardContent(historico: Historico) {
    // Wraps everything in its own Column with 8 dp padding, so the receiving ColumnScope only
    // decides where the card sits.
    Column(modifier = Modifier.padding(8.dp)) {
        Text(
            text = stringResource(id = R.string.chat_pergunta),
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 4.dp),
            style = MaterialTheme.typography.labelLarge
        )
        Text(
            text = historico.pergunta,
            modifier = Modifier.padding(top = 4.dp, start = 8.dp, end = 8.dp, bottom = 8.dp),
            style = MaterialTheme.typography.bodyLarge
        )
        HorizontalDivider(thickness = 2.dp)
        Text(
            text = stringResource(id = R.string.chat_resposta_padrao),
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 4.dp),
            style = MaterialTheme.typography.labelLarge
        )
        // HistoricoAnswer draws the answer and gets the same padding as the question text, so the
        // two bodies line up.
        HistoricoAnswer(
            historico.resposta,
            Modifier.padding(top = 4.dp, start = 8.dp, end = 8.dp, bottom = 8.dp)
        )
    }
}
