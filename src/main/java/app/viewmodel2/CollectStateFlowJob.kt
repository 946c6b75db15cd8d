/*
 * Waits for each non-null value from storageLazy's flow and hands it to a ViewModelFlowCollector
 * built with 7 and this view model.
 */
package app.viewmodel2

import kotlinx.coroutines.flow.filterNotNull

suspend fun MainViewModel.collectStateFlowJob() {
    storageLazy.value.filterNotNull().collect(ViewModelFlowCollector(7, this))
}
