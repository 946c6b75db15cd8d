// Stand-in for Cloud Firestore's client internals: the one success callback that R8 merged into the app's
// SuccessDispatcher, which completes a pending task with the documents' fields.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.TaskCompletionSource

class FirestoreClient {
    companion object {
        @JvmStatic
        fun d(source: TaskCompletionSource<Map<*, *>>, fields: Map<*, *>) = source.setResult(fields)
    }
}
