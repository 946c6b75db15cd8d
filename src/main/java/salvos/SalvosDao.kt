package salvos

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import br.com.velnodor.ajudaai.data.source.local.AppDatabase_Impl

class SalvosDao(database: AppDatabase_Impl) {
    val database: RoomDatabase = database

    val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM salvos"
    }
}
