/*
 * Deletes every salvos row in one transaction, acquiring the DAO's shared delete statement and
 * releasing it in finally, even when the delete throws.
 */
package callbacks

import salvos.SalvosDao
import java.util.concurrent.Callable

/** Empties the salvos table in one transaction. */
class DeleteFailureListener(private val dao: SalvosDao, val mode: Int) : Callable<Unit> {
    override fun call() {
        val statement = dao.deleteAll.acquire()
        try {
            dao.database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            dao.deleteAll.release(statement)
        }
    }
}
