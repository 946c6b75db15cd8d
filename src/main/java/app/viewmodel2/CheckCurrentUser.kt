/*
 * Runs only while a Firebase user is signed in: it updates the favorite flag of the current
 * history entry to false, then refreshes history on the main dispatcher.
 */
package app.viewmodel2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkCurrentUser(viewModel: MainViewModel) {
    viewModel.run {
        if (firebaseAuth.currentUser != null) {
            updateFavorite(historicoState.value.historyId, false) { it.language }
            withContext(Dispatchers.Main) {
                refreshHistorico()
            }
        }
    }
}
