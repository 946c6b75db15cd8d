/*
 * Restarts ticket syncing for a user. It marks the trial active and success unshown, clears
 * trialEnded, removes any old tickets listener on IO, and then starts auto-sync.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TicketsSyncStarter(
    private val viewModel: MainViewModel,
    private val uid: String
) {
    suspend fun execute() {
        viewModel.setTrialActive(true)
        viewModel.setSuccessShown(false)
        // The trialEnded reset is launched without being awaited, so execute does not wait for it.
        viewModel.viewModelScope.launch {
            viewModel._trialEnded.value = false
        }
        withContext(Dispatchers.IO) {
            TicketsListenerRemover(viewModel, uid).execute()
        }
        viewModel.startAutoSync()
    }
}
