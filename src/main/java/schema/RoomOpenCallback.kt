/*
 * Room's open-helper delegate for schema version 1. It creates and drops both tables, and forwards
 * create, open and destructive-migration events to the callbacks registered on the builder. On
 * open, onOpen first hands the database to AppDatabase so that its invalidation tracker is set up
 * before those callbacks run. Schema validation then compares each table's columns with the ones
 * the code expects.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import br.com.velnodor.ajudaai.data.source.local.AppDatabase_Impl

class RoomOpenCallback(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `salvos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pergunta` TEXT NOT NULL, `resposta` TEXT NOT NULL, `data` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `prompts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descricao` TEXT NOT NULL, `data_ultimo_uso` INTEGER NOT NULL)")
        // Room keeps the schema's identity hash in this table and compares it with its own when
        // opening.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3310ad52e2bbd9c6d15d7244f0c428f5')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `salvos`")
        db.execSQL("DROP TABLE IF EXISTS `prompts`")
        // Callbacks hear of the destructive migration only after both tables are gone.
        database.openCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        // Runs only on first creation, which is when the callback added in getDatabase seeds the
        // prompts table.
        database.openCallbacks?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Must come before the callbacks, so that the database and its invalidation tracker are in
        // place if they use it.
        database.onOpened(db)
        database.openCallbacks?.forEach { it.onOpen(db) }
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val salvos = table("salvos", "id" to "INTEGER", "pergunta" to "TEXT", "resposta" to "TEXT", "data" to "INTEGER")
        val prompts = table("prompts", "id" to "INTEGER", "descricao" to "TEXT", "data_ultimo_uso" to "INTEGER")
        for (expected in listOf(salvos, prompts)) {
            val found = TableInfo.read(db, expected.name)
            // TableInfo equality compares name, columns, foreign keys and indices. The first
            // mismatch fails the open and reports both descriptions.
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false, "${expected.name}\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    // Every column is NOT NULL and the first one, id, is the primary key.
    private fun table(name: String, vararg columns: Pair<String, String>) = TableInfo(
        name,
        columns.mapIndexed { i, (column, type) ->
            column to TableInfo.Column(column, type, true, if (i == 0) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
        }.toMap(),
        emptySet(),
        emptySet()
    )
}
