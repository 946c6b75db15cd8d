package app.viewmodel2

/**
 * The Kotlin callers' form of the RefreshCustomerInfoCoroutine body: RefreshCustomerInfoCoroutine(viewModel,
 * shouldAnalyze).execute() asks the store for the customer as it stands now and hands it to the view model.
 */
fun RefreshCustomerInfoCoroutine(viewModel: MainViewModel, shouldAnalyze: Boolean) =
    RefreshCustomerInfoCoroutine(null, viewModel, shouldAnalyze)

fun RefreshCustomerInfoCoroutine.execute() {
    invokeSuspend(Unit)
}
