/*
 * Looks up the download URL of historico_images/path and stores it in urlState, leaving the state
 * unchanged on any exception; run suspends until the storage task ends.
 */
package app.historico.ui

import androidx.compose.runtime.MutableState
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await

class LoadImageUrlJob(
    val storage: FirebaseStorage,
    val path: String,
    val urlState: MutableState<String>,
) {
    suspend fun run() {
        try {
            urlState.value = storage.reference.child("historico_images/$path").downloadUrl.await().toString()
        } catch (e: Exception) {
            // the url stays empty, so the placeholder keeps showing
        }
    }
}
