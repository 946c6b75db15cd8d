/*
 * Creates or refreshes a user's records after a Realtime Database read. It stops the tickets job
 * and waits 500 ms. It then either writes a new User with the current ticket count or, for an
 * existing user, sends a message or ends the trial, depending on premium status.
 */
package app.viewmodel2

import android.content.Context
import br.com.velnodor.ajudaai.data.User
import com.google.firebase.Firebase
import com.google.firebase.database.DataSnapshot
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.delay

suspend fun userSyncContinuation(
    viewModel: MainViewModel,
    snapshot: DataSnapshot,
    name: String,
    email: String,
    key: String,
    context: Context
) {
    try {
        // This is read before the job is cancelled, so the count is the one held at entry.
        val tickets = viewModel.mainStateFlow.value.tickets
        viewModel.tickets?.cancel()
        viewModel.tickets?.join()
        delay(500)
        if (snapshot.exists().not()) {
            val user = User(name, email, tickets.toLong())
            viewModel.firebaseDatabase.child("users").child(key).setValue(user, UserWriteListener(viewModel, tickets.toLong(), key, context))
            val data = hashMapOf<String, Any>()
            Firebase.firestore.collection("users").document(key).set(data).addOnCompleteListener(LoggingCompleteListener(3))
        } else {
            viewModel.tickets?.cancel()
            if (viewModel.mainStateFlow.value.isPremium.not()) {
                viewModel.sendMessage(key)
            } else {
                viewModel.setTrialActive(false)
            }
        }
        val data = hashMapOf<String, Any>()
        // Runs on both branches; set without merge replaces the document with an empty map.
        Firebase.firestore.collection("users").document(key).set(data)
    } catch (e: Exception) {
    }
}
