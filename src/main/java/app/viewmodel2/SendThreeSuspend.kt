package app.viewmodel2

internal suspend fun SendThreeSuspend(viewModel: MainViewModel) {
    // Always writes the fixed value 3; callers supply no value.
    viewModel.userPreferences.setUserTickets(3)
}
