/*
 * Reads and clears the salvos table. getAll maps each row to a SavedQuestion inside a Room flow,
 * while deleteAll is a shared statement that callers acquire, run and release themselves, as
 * DeleteFailureListener does.
 */
package salvos

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import app.salvos.SavedQuestion
import br.com.velnodor.ajudaai.data.source.local.AppDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class SalvosDao(database: AppDatabase_Impl) {
    /**
     * Exposed as RoomDatabase so that callers can run transactions on it.
     */
    val database: RoomDatabase = database

    val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM salvos"
    }

    /** The saved answers, newest first, again after each change of the table. */
    fun getAll(): Flow<List<SavedQuestion>> {
        // One query object serves every emission of the flow, and it has no arguments to bind.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM salvos ORDER BY data DESC", 0)
        // Room reruns the block whenever salvos is invalidated; false means the read runs without
        // a transaction.
        return CoroutinesRoom.createFlow(database, false, arrayOf("salvos"), Callable {
            query(database, statement, false, null).use { cursor ->
                val result = ArrayList<SavedQuestion>(cursor.count)
                while (cursor.moveToNext()) {
                    // Columns are looked up by name, so the table's column order does not matter.
                    result.add(
                        SavedQuestion(
                            cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("data")),
                            cursor.getString(cursor.getColumnIndexOrThrow("pergunta")),
                            cursor.getString(cursor.getColumnIndexOrThrow("resposta"))
                        )
                    )
                }
                result
            }
        })
    }
}
