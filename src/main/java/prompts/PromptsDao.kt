/*
 * Hand-written Room access to the prompts table. Each suspend method runs its work through
 * CoroutinesRoom inside a transaction, and uses adapters or a shared statement that are built once
 * per DAO and reused.
 */
package prompts

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.PromptEntity
import br.com.velnodor.ajudaai.data.source.local.AppDatabase_Impl
import java.util.concurrent.Callable

class PromptsDao(val database: AppDatabase_Impl) {
    private val insertionAdapter = object : EntityInsertionAdapter<PromptEntity>(database) {
        // An id of 0 becomes NULL, so SQLite picks the next id.
        override fun createQuery() =
            "INSERT OR ABORT INTO `prompts` (`id`,`descricao`,`data_ultimo_uso`) VALUES (nullif(?, 0),?,?)"

        // Positions match the query's placeholders: id, descricao from text, and data_ultimo_uso
        // from timestamp.
        override fun bind(statement: SupportSQLiteStatement, entity: PromptEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.text)
            statement.bindLong(3, entity.timestamp)
        }
    }

    /**
     * Returns the new row id. A nonzero id that already exists aborts with a constraint exception.
     */
    suspend fun insert(prompt: PromptEntity): Long = CoroutinesRoom.execute(database, true, Callable {
        database.runInTransaction(Callable { insertionAdapter.insertAndReturnId(prompt) })
    })

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<PromptEntity>(database) {
        override fun createQuery() = "DELETE FROM `prompts` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PromptEntity) {
            statement.bindLong(1, entity.id)
        }
    }

    /**
     * Returns how many rows had the entity's id: 0 if none matched.
     */
    suspend fun delete(prompt: PromptEntity): Int = CoroutinesRoom.execute(database, true, Callable {
        database.runInTransaction(Callable { deletionAdapter.handle(prompt) })
    })

    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM prompts"
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            // Released in finally, so the shared statement goes back even when the delete fails.
            val statement = deleteAllStatement.acquire()
            try {
                database.runInTransaction { statement.executeUpdateDelete() }
            } finally {
                deleteAllStatement.release(statement)
            }
        })
    }
}
