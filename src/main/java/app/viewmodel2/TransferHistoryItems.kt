package app.viewmodel2

import app.salvos.SavedQuestion
import br.com.velnodor.ajudaai.data.Historico
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.firestore
import com.google.firebase.Firebase

/**
 * Writes the saved answers of the local table into the user's cloud history in one batch, as favourites with
 * their saving dates; TaskCompletionHandler kind 1 then reloads the history.
 */
@Suppress("UNCHECKED_CAST")
internal fun transferHistoryItems(viewModel: MainViewModel, salvos: List<SavedQuestion>) {
    val user = viewModel.firebaseAuth.currentUser ?: return
    val firestore = Firebase.firestore
    val historico = firestore.collection("users").document(user.uid).collection("historico")
    val batch = firestore.batch()
    salvos.forEach { salvo ->
        val document = historico.document()
        batch.set(document, Historico(document.id, salvo.question, null, salvo.answer, salvo.timestamp, true))
    }
    (batch.commit() as Task<Any>).addOnCompleteListener(TaskCompletionHandler(viewModel, 1))
}
