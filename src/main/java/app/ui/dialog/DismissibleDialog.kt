/*
 * Shows the history screen from the view model's mutableHistoricoState. An effect keyed to the
 * favourites chip first runs the transfer for a signed-in user. It then launches either the full
 * or the favourites load in viewModelScope. The collected list is filtered in memory against the
 * trimmed search text, matched in either the question or the answer. An empty result shows a
 * prompt to go and ask a question; otherwise a lazy list of history cards shows, each with its own
 * delete button. The sweep button opens a confirm dialog whose HistoryClearAction kind follows the
 * chip.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.dialogs.ConfirmDialog
import app.historico.ui.ConsultaPrompt
import app.historico.ui.HistoricoItem
import app.media.TextSearchUtils
import app.ui.history.HistoryClearAction
import app.ui.history.SearchBar
import app.viewmodel2.LoadFavoriteHistory
import app.viewmodel2.LoadHistory
import app.viewmodel2.MainViewModel
import app.viewmodel2.TransferHistoryToDatabase
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The cloud history of the route "historico": the user's answered questions newest first (LoadHistory), or only
 * the favourites (LoadFavoriteHistory), narrowed by the search text without regard to case or accents. Each card
 * can be made a favourite, asked again, shared, copied, or deleted with its images; the whole history, or all the
 * favourites, can be deleted (HistoryClearAction).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DismissibleDialog(sharedViewModel: MainViewModel) {
    val context = LocalContext.current
    // Any change to the view model's history state recomposes the screen and reruns the filter
    // below.
    val historicoList by sharedViewModel.mutableHistoricoState.collectAsState()
    // The search text starts empty and is kept across recompositions but not when the screen
    // leaves the composition.
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
    val onlyFavorites = remember { mutableStateOf(false) }
    val confirmDeleteAll = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    // The saved answers of the local table move to the cloud history first (once); then the list is read.
    LaunchedEffect(onlyFavorites.value) {
        // The effect restarts whenever the chip toggles, cancelling the run in progress. Without a
        // current user the transfer is skipped and only the load runs.
        if (sharedViewModel.firebaseAuth.currentUser != null) TransferHistoryToDatabase(sharedViewModel)
        val load = if (onlyFavorites.value) LoadFavoriteHistory(sharedViewModel, null) else LoadHistory(sharedViewModel, null)
        // The load runs in viewModelScope, not in the effect's scope. Toggling the chip or leaving
        // the screen therefore does not cancel it, and quick toggles can leave two loads running.
        sharedViewModel.viewModelScope.launch(block = load as suspend CoroutineScope.() -> Unit)
    }

    // The title, the message and the clear kind follow the chip: kind 4 while only favourites
    // show, and kind 1 for the whole history.
    if (confirmDeleteAll.value) {
        ConfirmDialog(
            { confirmDeleteAll.value = false },
            stringResource(if (onlyFavorites.value) R.string.saved_delete_title else R.string.history_delete_title),
            stringResource(if (onlyFavorites.value) R.string.saved_delete_message else R.string.history_delete_message),
            onConfirm = HistoryClearAction(sharedViewModel, context, confirmDeleteAll, if (onlyFavorites.value) 4 else 1)
        )
    }

    // Trimming makes a query of only spaces count as empty, which shows every entry. "  bolo "
    // searches for "bolo".
    val query = searchQuery.value.text.trim()
    // An entry stays when the query is empty or when findMatches finds it in the question or in
    // the answer. The filter runs again on each recomposition.
    val shown = historicoList.filter {
        query.isEmpty() || TextSearchUtils.findMatches(it.pergunta, query).isNotEmpty() ||
            TextSearchUtils.findMatches(it.resposta, query).isNotEmpty()
    }
    Column(Modifier.fillMaxSize()) {
        SearchBar(searchQuery.value, { searchQuery.value = it }, stringResource(R.string.history_search_hint), 88f, 0f)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            FilterChip(
                selected = onlyFavorites.value,
                onClick = { onlyFavorites.value = !onlyFavorites.value },
                label = { Text(stringResource(R.string.saved_list_title)) },
                leadingIcon = { Icon(Icons.Filled.Favorite, contentDescription = null) }
            )
            Box(Modifier.weight(1f))
            // Enabled by the full collected list, not by the filtered one, so the button stays
            // active even when the search hides every entry.
            IconButton(onClick = { confirmDeleteAll.value = true }, enabled = historicoList.isNotEmpty()) {
                Icon(Icons.Filled.DeleteSweep, contentDescription = stringResource(R.string.history_delete_title))
            }
        }
        // Covers both an empty history and a search with no match. In both cases the user is
        // offered the way to ask a question.
        if (shown.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ConsultaPrompt(navigateToConsulta = { sharedViewModel.navigateToConsulta() })
            }
        } else {
            LazyColumn(state = listState) {
                // Keying rows by item.id keeps each row's remembered state, such as its deleting
                // spinner, with its entry when the list changes. Duplicate ids are not allowed as
                // lazy list keys.
                itemsIndexed(shown, key = { _, item -> item.id }) { index, item ->
                    HistoricoItem(
                        sharedViewModel, item, index, { listState.animateScrollToItem(it) }, {}, false, query,
                        MaterialTheme.colorScheme.tertiary, null
                    )
                    DeleteHistoricoButton(sharedViewModel, item)
                }
            }
        }
    }
}

/** Deletes one entry of the history with its images; a spinner shows until the deletion ends. */
@Composable
private fun DeleteHistoricoButton(sharedViewModel: MainViewModel, item: Historico) {
    // This flag is per row. While it is true the spinner replaces the button, so a second tap is
    // not possible.
    val deleting = remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(end = 16.dp), horizontalArrangement = Arrangement.End) {
        if (deleting.value) {
            CircularProgressIndicator(Modifier.padding(12.dp).size(24.dp))
        } else {
            IconButton(onClick = {
                deleting.value = true
                sharedViewModel.deleteHistorico(item.id, item.imagens.orEmpty()) { deleting.value = false }
            }) {
                Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
            }
        }
    }
}
