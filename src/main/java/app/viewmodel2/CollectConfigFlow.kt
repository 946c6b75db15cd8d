/*
 * Collects the view model's configFlow with a MainFlowCollector built from 13 and the view model.
 */
package app.viewmodel2

internal suspend fun CollectConfigFlow(viewModel: MainViewModel) {
    viewModel.configFlow.collect(MainFlowCollector(13, viewModel))
}
