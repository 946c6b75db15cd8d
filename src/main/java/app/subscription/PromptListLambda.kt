/*
 * Builds the lazy grid and lazy list content for the history entries and the success callback that
 * removes a deleted entry. Both builders emit one item per Historico and key each item by its id.
 * The list builder also passes the whole list and the scroll state to every row. onHistoryDeleted
 * asks Firebase Storage to delete each file path without waiting for the results, then writes
 * filtered copies of listHistorico and listPrompts back into the view model's UI state flow, and
 * finally calls onDeleted.
 */
package app.subscription

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Items are keyed by id, so Compose keeps each cell's state when entries move or are removed. Ids
 * must be unique within the list, because lazy layouts reject duplicate keys.
 */
internal fun historyGridContent(
    listHistorico: List<Historico>,
    sharedViewModel: MainViewModel,
    selectedState: MutableState<Historico?>,
    onItemClick: (Historico) -> Unit,
    scope: CoroutineScope
): LazyGridScope.() -> Unit = {
    items(
        items = listHistorico,
        key = { historico -> historico.id }
    ) { historico ->
        HistoryGridItem(historico, sharedViewModel, selectedState, onItemClick, scope)
    }
}

/**
 * Every row gets the full list and the shared LazyListState as well as its own entry.
 */
internal fun historyListContent(
    listHistorico: List<Historico>,
    listState: LazyListState,
    sharedViewModel: MainViewModel,
    context: Context,
    scope: CoroutineScope
): LazyListScope.() -> Unit = {
    items(
        items = listHistorico,
        key = { historico -> historico.id }
    ) { historico ->
        HistoryListItem(historico, listHistorico, listState, sharedViewModel, context, scope)
    }
}

// Removes the entry's stored files and drops the entry from both lists of the UI state.
internal fun onHistoryDeleted(
    storagePaths: List<String>?,
    storage: FirebaseStorage,
    sharedViewModel: MainViewModel,
    onDeleted: () -> Unit,
    historyId: String
): (Void?) -> Unit = {
    if (storagePaths != null) {
        // A null path list skips storage cleanup, but the entry is still removed from the UI
        // state.
        for (path in storagePaths) {
            val reference = storage.reference.child(path)
            val task: Task<Void> = reference.delete()
            // Failures are only printed, and the UI lists are updated whether or not these
            // deletions succeed.
            task.addOnSuccessListener { }.addOnFailureListener { exception -> exception.printStackTrace() }
        }
    }

    val listHistorico = sharedViewModel.getUiStateFlow().value.listHistorico
        .filter { historico -> historico.id != historyId }
        .toMutableList()
    val listPrompts = sharedViewModel.getUiStateFlow().value.listPrompts
        .filter { historico -> historico.id != historyId }
        .toMutableList()

    sharedViewModel.getUiStateFlow().update { state ->
        state.copy(listPrompts = listPrompts, listHistorico = listHistorico)
    }
    onDeleted()
}
