/*
 * Detaches the view model's tickets listener from the users, uid, tickets path of the database, if
 * a listener is set.
 */
package app.viewmodel2

import com.google.firebase.database.Query

internal class TicketsListenerRemover(
    private val viewModel: MainViewModel,
    private val uid: String
) {
    fun execute() {
        // If no listener is set, no query is built and nothing is removed.
        if (viewModel.ticketsListener != null) {
            val query: Query = viewModel.databaseReference
                .child("users")
                .child(uid)
                .child("tickets")
            query.removeEventListener(viewModel.ticketsListener!!)
        }
    }
}
