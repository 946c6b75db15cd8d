/*
 * Waits for each non-null value from authLazy's flow and hands it to a ViewModelFlowCollector
 * built with 8 and this view model.
 */
package app.viewmodel2

import kotlinx.coroutines.flow.filterNotNull

suspend fun MainViewModel.collectOtherStateJob() {
    authLazy.value.filterNotNull().collect(ViewModelFlowCollector(8, this))
}
