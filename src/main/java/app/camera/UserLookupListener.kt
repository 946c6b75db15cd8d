/*
 * Listens for the answer to a Realtime Database read. With data, it runs userSyncContinuation with
 * the snapshot, the user's name, email, id and the context. When the read is cancelled, only
 * billing is initialised.
 */
package app.camera

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.viewmodel2.MainViewModel
import app.viewmodel2.userSyncContinuation
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.launch

class UserLookupListener(
    private val viewModel: MainViewModel,
    private val name: String,
    private val email: String,
    private val userId: String,
    private val context: Context
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Runs in viewModelScope, so the sync is cancelled if the view model is cleared, whatever
        // happens to the listener.
        viewModel.viewModelScope.launch {
            userSyncContinuation(viewModel, snapshot, name, email, userId, context)
        }
    }

    override fun onCancelled(error: DatabaseError) {
        viewModel.initBilling(context)
    }
}
