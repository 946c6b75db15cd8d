/*
 * Acts only when the main state holds a positive ticket count; zero or fewer does nothing. At
 * exactly one ticket it logs user_tickets_end. It then launches DecrementTickets for a signed-in,
 * non-anonymous user, or otherwise runs AwaitLoadJob on the IO dispatcher.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun TicketsEndCheck(viewModel: MainViewModel) {
    val currentUser = viewModel.getFirebaseAuth().currentUser
    if (viewModel.getMainState().value.tickets > 0) {
        if (viewModel.getMainState().value.tickets == 1) {
            viewModel.logAnalyticsEvent("user_tickets_end")
        }
        if (currentUser != null && !currentUser.isAnonymous) {
            // launch returns at once, so this function does not wait for the decrement, and
            // DecrementTickets reads the state when it runs.
            viewModel.viewModelScope.launch { DecrementTickets(viewModel, currentUser) }
        } else {
            withContext(Dispatchers.IO) { AwaitLoadJob(viewModel) }
        }
    }
}
