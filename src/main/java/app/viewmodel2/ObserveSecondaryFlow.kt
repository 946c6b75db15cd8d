/*
 * Forwards each non-null camera state value to handleSecondaryFlow, dropping null values.
 */
package app.viewmodel2

import kotlinx.coroutines.flow.filterNotNull

suspend fun observeSecondaryFlow(viewModel: MainViewModel) = viewModel.cameraState.value.filterNotNull().collect { handleSecondaryFlow(viewModel, it) }
