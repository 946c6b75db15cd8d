package salvos

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.salvos.SavedQuestion
import br.com.velnodor.ajudaai.data.source.local.AppDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class SalvosDao(database: AppDatabase_Impl) {
    val database: RoomDatabase = database

    val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM salvos"
    }

    private val insertionAdapter = object : EntityInsertionAdapter<SavedQuestion>(database) {
        // An id of 0 becomes NULL, so SQLite picks the next id.
        override fun createQuery() =
            "INSERT OR ABORT INTO `salvos` (`id`,`pergunta`,`resposta`,`data`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SavedQuestion) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.question)
            statement.bindString(3, entity.answer)
            statement.bindLong(4, entity.timestamp)
        }
    }

    private val deleteById = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM salvos WHERE id = ?"
    }

    suspend fun insert(salvo: SavedQuestion): Long = CoroutinesRoom.execute(database, true, Callable {
        database.runInTransaction(Callable { insertionAdapter.insertAndReturnId(salvo) })
    })

    suspend fun delete(id: Long) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteById.acquire()
            statement.bindLong(1, id)
            try {
                database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                deleteById.release(statement)
            }
        })
    }

    /** The saved answers, newest first, again after each change of the table. */
    fun getAll(): Flow<List<SavedQuestion>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM salvos ORDER BY data DESC", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("salvos"), Callable {
            query(database, statement, false, null).use { cursor ->
                val result = ArrayList<SavedQuestion>(cursor.count)
                while (cursor.moveToNext()) {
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
