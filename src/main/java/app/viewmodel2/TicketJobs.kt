package app.viewmodel2

import com.google.firebase.auth.FirebaseUser

// The ticket steps under the names their callers use.

suspend fun MainViewModel.ticketsEndCheck() = TicketsEndCheck(this)

internal suspend fun AwaitLoadJob(viewModel: MainViewModel) = awaitLoadJob(viewModel)

/** Stores a signed-in user's ticket count in the database (WriteTicketToDatabase, retried on failure). */
internal fun UpdateUserTickets(viewModel: MainViewModel, user: FirebaseUser, tickets: Long) =
    MainViewModel.writeTicketToDatabase(viewModel, user, tickets)

/**
 * The tickets of a user who is not signed in follow the DataStore, where they are spent and
 * earned. A new user has none stored yet: the first start's three come from StartupCheck, which
 * RemoteConfigCollector starts.
 */
internal suspend fun MainViewModel.loadUserTickets() {
    userPreferences.userTicketsFlow.collect { stored ->
        val user = firebaseAuth.currentUser
        if (stored != null && (user == null || user.isAnonymous)) setTickets(stored)
    }
}
