package app.repository

import prompts.PromptsDao

/**
 * Holds the prompts dao and declares no operations of its own.
 */
class PromptsRepository(
    private val promptsDao: PromptsDao
)
