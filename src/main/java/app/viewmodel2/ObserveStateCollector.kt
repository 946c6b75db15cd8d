/*
 * Forwards each non-null upload value to onUploadUpdate, dropping null values.
 */
package app.viewmodel2

import kotlinx.coroutines.flow.filterNotNull

suspend fun observeStateCollector(viewModel: MainViewModel) = viewModel.uploadLazy.value.filterNotNull().collect { onUploadUpdate(viewModel, it) }
