package app.ui.history

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.media.TextSearchUtils
import app.render.HtmlText

/**
 * The answer of a history entry: with math or markdown it goes through HtmlText, otherwise it is
 * plain text.
 */
@Composable
fun HistoricoAnswer(resposta: String, modifier: Modifier) {
    if (TextSearchUtils.containsMath(resposta) || TextSearchUtils.containsMarkdown(resposta)) {
        HtmlText(resposta, modifier)
    } else {
        Text(resposta, modifier, style = MaterialTheme.typography.bodyLarge)
    }
}
