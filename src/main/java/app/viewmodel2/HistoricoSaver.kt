/*
 * Saves the current prompt's trimmed text with the current time, then passes the entity and its
 * returned row id to updateRequestTimeJob on Main.
 */
package app.viewmodel2

import app.database.PromptEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.historicoSaver() {
    val state = mutablePrompt.value
    // Empty or whitespace-only prompts are never stored.
    if (state.prompt.text.isBlank()) return
    val prompt = PromptEntity(
        id = 0L,
        text = state.prompt.text.trim().toString(),
        timestamp = System.currentTimeMillis(),
    )
    val id = purchaseRepository.promptDao.insert(prompt)
    withContext(Dispatchers.Main) { updateRequestTimeJob(prompt, id) }
}
