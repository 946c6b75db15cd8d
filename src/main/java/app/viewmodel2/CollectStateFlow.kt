/*
 * Passes stateFlow through o7.x_2 and collects the result with a StateFlowCollector for the view
 * model.
 */
package app.viewmodel2

internal suspend fun CollectStateFlow(viewModel: MainViewModel) {
    o7.x_2(viewModel.stateFlow).collect(StateFlowCollector(viewModel))
}
