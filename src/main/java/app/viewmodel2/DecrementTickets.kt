/*
 * Lowers the user's ticket count by one. It first writes the new count and hasTickets into the
 * main state, then stores the count for the given user through UpdateUserTickets on the IO
 * dispatcher.
 */
package app.viewmodel2

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun DecrementTickets(viewModel: MainViewModel, user: FirebaseUser) {
    // Computed as Long from this snapshot; for example 1 becomes 0, clearing hasTickets.
    val tickets = viewModel.getMainState().value.tickets - 1L
    viewModel.getMainState().update { state ->
        state.copy(tickets = tickets.toInt(), hasTickets = tickets > 0L)
    }
    // The state is already updated here, so observers see the new count before the IO write
    // finishes.
    withContext(Dispatchers.IO) { UpdateUserTickets(viewModel, user, tickets) }
}
