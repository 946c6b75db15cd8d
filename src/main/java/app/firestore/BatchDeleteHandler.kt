package app.firestore

import app.camera.ScreenLambda
import app.viewmodel2.LogFailureListener
import app.viewmodel2.MainViewModel
import app.viewmodel2.SuccessDispatcher
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.WriteBatch

/**
 * Deletes in one batch the history documents just read: kind 6 the whole history, 7 the favourites. Once the
 * batch is written, the matching list of the UI state is emptied and onComplete runs; a refused batch ends as a
 * refused read does (LogFailureListener).
 */
class BatchDeleteHandler(
    private val batch: WriteBatch,
    private val viewModel: MainViewModel,
    private val onComplete: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        (result as QuerySnapshot).documents.forEach { batch.delete(it.reference) }
        batch.commit().addOnSuccessListener(SuccessDispatcher(ScreenLambda(if (kind == 6) 9 else 8, viewModel, onComplete), 5))
            .addOnFailureListener(LogFailureListener(kind - 6, viewModel))
    }
}
