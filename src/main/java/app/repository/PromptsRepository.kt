package app.repository

import prompts.PromptsDao

/**
 * Holds the prompts dao; its one operation empties the prompts table.
 */
class PromptsRepository(
    private val promptsDao: PromptsDao
) {
    suspend fun clearAll() = promptsDao.deleteAll()

    val promptDao: PromptsDao
        get() = promptsDao
}
