/*
 * Suspends while the purchase repository inserts the given prompt request.
 */
package app.viewmodel2

import app.prompts.PromptRequest

internal class RequestExecutor(
    private val viewModel: MainViewModel,
    private val entity: PromptRequest
) {
    suspend fun execute() {
        viewModel.purchaseRepository.insert(entity)
    }
}
