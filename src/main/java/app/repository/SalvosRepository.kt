package app.repository

import androidx.room.CoroutinesRoom
import br.com.velnodor.ajudaai.data.source.local.AppDatabase_Impl
import callbacks.DeleteFailureListener
import app.salvos.SavedQuestion
import kotlinx.coroutines.flow.Flow
import salvos.SalvosDao

class SalvosRepository(
    private val salvosDao: SalvosDao
) {
    /** The saved answers, newest first. */
    val salvos: Flow<List<SavedQuestion>> = salvosDao.getAll()

    /**
     * Suspends until the operation finishes; the cast throws for any database other than
     * AppDatabase_Impl.
     */
    suspend fun clearSalvos() {
        // Runs the dao operation (mode 5) against the app database.
        CoroutinesRoom.execute(salvosDao.database as AppDatabase_Impl, true, DeleteFailureListener(salvosDao, 5))
    }
}
