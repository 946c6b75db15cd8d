/*
 * Opens the app's Room database through AppDatabase.getDatabase and validates its schema with
 * RoomOpenCallback. It then checks that the prompts query returns the most recently used prompt
 * first, and that SalvosRepository.clearSalvos empties the salvos table. The prompt list is read
 * through CoroutinesRoom.createFlow with a PromptsQueryCallable, and its first emission is the
 * current query result.
 */
package br.com.velnodor.ajudaai.data.source.local

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.dao.PromptsQueryCallable
import app.database.PromptEntity
import app.repository.SalvosRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schema.RoomOpenCallback

/** The local database opens with its schema validated; prompts save and read back newest first. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test fun savesPromptsAndClearsSalvos() = runBlocking {
        val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        // onValidateSchema compares the opened tables with the schema that the generated
        // AppDatabase_Impl expects; isValid is false on any mismatch.
        assertTrue(RoomOpenCallback(db as AppDatabase_Impl).onValidateSchema(db.openHelper.writableDatabase).isValid)
        val dao = db.promptDao()
        // Used later than the four prompts the database starts with, so they come first.
        val first = dao.insert(PromptEntity(0L, "Resuma o texto", 3_000_000_000_000L))
        val id = dao.insert(PromptEntity(0L, "Traduza para o inglês", 3_000_000_001_000L))
        // Sorting by data_ultimo_uso descending puts the second insert, one second later, ahead of
        // the first; take(2) drops the older rows behind them.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM prompts ORDER BY data_ultimo_uso DESC", 0)
        assertEquals(
            listOf(PromptEntity(id, "Traduza para o inglês", 3_000_000_001_000L), PromptEntity(first, "Resuma o texto", 3_000_000_000_000L)),
            CoroutinesRoom.createFlow(db, false, arrayOf("prompts"), PromptsQueryCallable(dao, query, 1)).first().take(2)
        )

        // The row is written with raw SQL through the open helper, so it exists without going
        // through SalvosRepository.
        db.openHelper.writableDatabase.execSQL("INSERT INTO salvos (pergunta, resposta, data) VALUES (?, ?, ?)", arrayOf("2+2", "4", 1L))
        SalvosRepository(db.salvoDao()).clearSalvos()
        // The count runs on the IO dispatcher, off the test's main-looper thread, where Room
        // rejects queries unless main-thread access is allowed.
        withContext(Dispatchers.IO) {
            db.query("SELECT COUNT(*) FROM salvos", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        }
    }
}
