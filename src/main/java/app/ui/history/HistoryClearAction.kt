/*
 * Handles the actions around clearing history, chosen by actionId. Values 0, 2 and 3 show the same
 * message and set confirmDeleteAll to false. Value 1 deletes the user's whole historico collection
 * in Firestore, and any other value deletes only entries whose favorite field is true. Both delete
 * paths show a loading state, read users/<uid>/historico, and give the snapshot to a
 * BatchDeleteHandler that holds a fresh WriteBatch and a ResultHandler. Read failures go to
 * LogFailureListener, and an analytics event is logged whether or not a user is signed in.
 */
package app.ui.history

import android.content.Context
import app.camera.ResultHandler
import app.firestore.BatchDeleteHandler
import app.viewmodel2.LogFailureListener
import app.viewmodel2.MainViewModel
import app.viewmodel2.SuccessDispatcher
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.firestore
import androidx.compose.runtime.MutableState as s0_2

class HistoryClearAction(
    val repository: MainViewModel,
    val context: Context,
    val confirmDeleteAll: s0_2<Boolean>,
    val actionId: Int,
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                val string = context.getString(2131689681)
                MainViewModel.showMessage(repository, string)
                // Writing false to the MutableState lets every composable reading confirmDeleteAll
                // recompose with it off.
                confirmDeleteAll.value = false
                return
            }
            1 -> {
                val string = context.getString(2131689590)
                val repository = this.repository
                repository.showLoading(string, true)
                // The same confirmDeleteAll state is passed into ResultHandler, so completion can
                // reach both the view model and the flag.
                val onComplete = ResultHandler(3, repository, confirmDeleteAll)
                val firebase = Firebase
                val firestore = firebase.firestore
                val currentUser = firebase.auth.currentUser
                // With no signed-in user, no query is made and only the analytics event below
                // runs.
                if (currentUser != null) {
                    // Exceptions thrown while building the query or attaching listeners are caught
                    // and dropped. Failures of the asynchronous read arrive through the failure
                    // listener instead.
                    try {
                        // Delete every history document of the user in one batch
                        val batch: WriteBatch = firestore.batch()
                        val query: Query = firestore.collection("users").document(currentUser.uid)
                            .collection("historico")
                        // get() returns a Task at once. Nothing is added to the batch in this
                        // method; BatchDeleteHandler receives it together with the later snapshot.
                        val task = query.get()
                        val handler = BatchDeleteHandler(batch, repository, onComplete, 6)
                        // A failed read reaches LogFailureListener, which ends the loading and tells the user.
                        task.addOnSuccessListener(SuccessDispatcher(handler, 2)).addOnFailureListener(LogFailureListener(0, repository))
                    } catch (e: Exception) {
                    }
                }
                // The event name is fixed per branch: delete_all_history here, and
                // delete_all_salvos in the favorite-only branch.
                repository.logEvent("delete_all_history")
                return
            }
            2 -> {
                val string = context.getString(2131689681)
                MainViewModel.showMessage(repository, string)
                confirmDeleteAll.value = false
                return
            }
            3 -> {
                val string = context.getString(2131689681)
                MainViewModel.showMessage(repository, string)
                confirmDeleteAll.value = false
                return
            }
            else -> {
                val string = context.getString(2131689591)
                val repository = this.repository
                repository.showLoading(string, true)
                // The codes passed to ResultHandler, BatchDeleteHandler, SuccessDispatcher and
                // LogFailureListener here (18, 7, 4, 1) differ from those of the full delete (3,
                // 6, 2, 0).
                val onComplete = ResultHandler(18, repository, confirmDeleteAll)
                val firebase = Firebase
                val firestore = firebase.firestore
                val currentUser = firebase.auth.currentUser
                if (currentUser != null) {
                    try {
                        // Delete only the saved (favorite) history documents in one batch
                        val batch: WriteBatch = firestore.batch()
                        val query: Query = firestore.collection("users").document(currentUser.uid)
                            .collection("historico")
                        // whereEqualTo matches only documents whose favorite field equals boolean
                        // true. Documents lacking the field or holding another value are not read
                        // and so not deleted.
                        val task = query.whereEqualTo("favorite", true).get()
                        val handler = BatchDeleteHandler(batch, repository, onComplete, 7)
                        task.addOnSuccessListener(SuccessDispatcher(handler, 4)).addOnFailureListener(LogFailureListener(1, repository))
                    } catch (e: Exception) {
                    }
                }
                repository.logEvent("delete_all_salvos")
                return
            }
        }
    }
}
