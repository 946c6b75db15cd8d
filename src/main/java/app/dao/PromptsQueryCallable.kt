/*
 * Runs the given Room query on the DAO's database and turns each cursor row into a PromptEntity,
 * using the id, descricao and data_ultimo_uso columns. The cursor is closed even when a column is
 * missing or a read fails.
 */
package app.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.database.PromptEntity
import prompts.PromptsDao
import java.util.concurrent.Callable

/** Reads the prompts rows that statement selects. */
class PromptsQueryCallable(
    private val dao: PromptsDao,
    private val statement: RoomSQLiteQuery,
    val kind: Int
) : Callable<List<PromptEntity>> {
    override fun call(): List<PromptEntity> {
        val cursor = query(dao.database, statement, false, null)
        try {
            // Throws IllegalArgumentException if the statement did not select this column.
            val id = cursor.getColumnIndexOrThrow("id")
            val text = cursor.getColumnIndexOrThrow("descricao")
            val timestamp = cursor.getColumnIndexOrThrow("data_ultimo_uso")
            // Sized to the row count up front; zero rows give an empty list.
            val result = ArrayList<PromptEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(PromptEntity(cursor.getLong(id), cursor.getString(text), cursor.getLong(timestamp)))
            }
            return result
        } finally {
            cursor.close()
        }
    }
}
