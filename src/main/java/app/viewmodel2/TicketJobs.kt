package app.viewmodel2

import com.google.firebase.auth.FirebaseUser

// The ticket steps under the names their callers use.

suspend fun MainViewModel.ticketsEndCheck() = TicketsEndCheck(this)

internal suspend fun AwaitLoadJob(viewModel: MainViewModel) = awaitLoadJob(viewModel)

/** Stores a signed-in user's ticket count in the database. */
internal fun UpdateUserTickets(viewModel: MainViewModel, user: FirebaseUser, tickets: Long) {
    viewModel.firebaseDatabase.child("users").child(user.uid).child("tickets").setValue(tickets) { _, _ -> }
}
