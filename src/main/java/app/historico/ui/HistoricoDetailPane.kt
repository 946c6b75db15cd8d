package app.historico.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.history.HistoricoCardContent
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico

/**
 * Shows the whole question and answer of the selected entry, with the card's copy and share
 * actions. It is looked up again by id, so an entry deleted from the list disappears here too,
 * and the selection is handed back through onSelect: the newest entry while none is chosen.
 */
@Composable
fun HistoricoDetailPane(
    modifier: Modifier,
    sharedViewModel: MainViewModel,
    historicoList: List<Historico>,
    selected: Historico?,
    onSelect: (Historico?) -> Unit
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val item = historicoList.firstOrNull { it.id == selected?.id } ?: historicoList.firstOrNull()
    LaunchedEffect(item) {
        if (item != selected) onSelect(item)
    }
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (item != null) {
            Row {
                IconButton(onClick = { copyHistorico(clipboard, context, item, sharedViewModel) }) {
                    Icon(Icons.Filled.ContentCopy, contentDescription = null)
                }
                IconButton(onClick = { shareHistorico(context, sharedViewModel, item) }) {
                    Icon(Icons.Filled.Share, contentDescription = null)
                }
            }
            HistoricoCardContent(item)
        }
    }
}
