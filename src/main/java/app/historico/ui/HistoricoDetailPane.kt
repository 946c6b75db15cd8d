package app.historico.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.TextSearchUtils
import app.render.HtmlText
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico

/**
 * Shows the whole question and answer of the selected entry. It is looked up again by id, so an
 * entry deleted from the list disappears here too.
 */
@Composable
fun HistoricoDetailPane(
    modifier: Modifier,
    historicoList: List<Historico>,
    selected: Historico?
) {
    val item = historicoList.firstOrNull { it.id == selected?.id }
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (item != null) {
            Text(stringResource(R.string.label_prompt), style = MaterialTheme.typography.labelLarge)
            Text(item.pergunta, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyLarge)
            Text(stringResource(R.string.label_answer), style = MaterialTheme.typography.labelLarge)
            if (TextSearchUtils.containsMath(item.resposta) || TextSearchUtils.containsMarkdown(item.resposta)) {
                HtmlText(item.resposta, Modifier.padding(vertical = 8.dp))
            } else {
                Text(item.resposta, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
