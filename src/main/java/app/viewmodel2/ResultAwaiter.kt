package app.viewmodel2

/**
 * Limpa os itens salvos pelo repositório.
 */
suspend fun ResultAwaiter(viewModel: MainViewModel) {
    // Waits until the repository finishes clearing.
    viewModel.subscriptionRepository.clearSalvos()
}
