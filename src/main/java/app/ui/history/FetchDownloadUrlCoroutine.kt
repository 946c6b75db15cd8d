/*
 * Suspending task that resolves a storage path to a download URL through Firebase Storage and
 * publishes the result into a shared string state.
 */
package app.ui.history

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class FetchDownloadUrlCoroutine(
        @JvmField val storage: FirebaseStorage,
        @JvmField val path: String,
        @JvmField val urlState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cleared first so that a URL from an earlier run is not shown while this lookup is
        // pending or after it fails.
        urlState.value = ""
        try {
            val ref: StorageReference = storage.reference.child(path)
            val uri: Uri = ref.downloadUrl.await()
            val url: String = uri.toString()
            urlState.value = url
        } catch (e: Exception) {
            // The URL stays empty when it can't be fetched.
        }
    }
}
