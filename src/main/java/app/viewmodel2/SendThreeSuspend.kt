package app.viewmodel2

internal suspend fun SendThreeSuspend(viewModel: MainViewModel) {
    // Always writes the fixed value 3; callers supply no value.
    viewModel.userPreferences.setUserTickets(3)
}

/** The coroutine body that StartupCheck launches: SendThreeSuspend as a suspend lambda. */
internal class SendThreeSuspend(
    private val viewModel: MainViewModel,
    @Suppress("unused") private val completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = SendThreeSuspend(viewModel)
}
