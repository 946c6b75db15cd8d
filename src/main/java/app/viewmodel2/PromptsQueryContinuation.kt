/*
 * Observes the prompts table through Room and passes every result it emits to handlePrompts.
 * collect keeps suspending while the flow lives, so the caller's coroutine stays busy until it is
 * cancelled.
 */
package app.viewmodel2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.PromptsQueryCallable
import br.com.velnodor.ajudaai.data.source.local.AppDatabase_Impl

suspend fun promptsQueryContinuation(viewModel: MainViewModel) {
    val promptDao = viewModel.purchaseRepository.promptDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM prompts ORDER BY data_ultimo_uso DESC", 0)
    val database: AppDatabase_Impl = promptDao.database
    // Observes the prompts table, most recently used first
    CoroutinesRoom.createFlow(database, false, arrayOf("prompts"), PromptsQueryCallable(promptDao, query, 1)).collect {
        handlePrompts(viewModel, it)
    }
}
