/*
 * Hides the answer footer in historicoState, then saves the hidden setting through remoteDataSync
 * on IO.
 */
package app.viewmodel2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun MainViewModel.filterResetter() {
    historicoState.update {
        it.copy(showRespostaFooter = false)
    }
    withContext(Dispatchers.IO) { remoteDataSync() }
}
