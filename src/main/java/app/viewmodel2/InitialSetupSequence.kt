package app.viewmodel2

/**
 * Runs the same three clearing steps as deleteUserData, without the UI resets.
 */
suspend fun initialSetupSequence(viewModel: MainViewModel) = viewModel.run {
    subscriptionRepository.clearSalvos()
    purchaseRepository.clearAll()
    userPreferences.resetPreferenceB()
}
