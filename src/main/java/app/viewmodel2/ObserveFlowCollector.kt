/*
 * Forwards each Firestore flow value to updateState; a newer value cancels any unfinished update.
 */
package app.viewmodel2

import kotlinx.coroutines.flow.collectLatest

suspend fun observeFlowCollector(viewModel: MainViewModel) = viewModel.firestoreLazy.value.collectLatest { updateState(viewModel, it) }
