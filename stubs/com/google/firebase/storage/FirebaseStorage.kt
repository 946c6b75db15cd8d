// Stand-in for Firebase Cloud Storage: files kept in memory under their paths.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.io.File

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.instance

class FirebaseStorage {
    internal val files = HashMap<String, ByteArray>()

    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        internal val instance = FirebaseStorage()
    }
}

class StorageReference(private val storage: FirebaseStorage, private val path: String) {
    fun child(pathString: String) = StorageReference(storage, if (path.isEmpty()) pathString else "$path/$pathString")

    fun putBytes(bytes: ByteArray): Task<Void> {
        storage.files[path] = bytes.copyOf()
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> =
        if (storage.files.remove(path) != null) Tasks.forResult(null)
        else Tasks.forException(Exception("Object does not exist at location: $path"))

    /**
     * Gives a file Uri to a temporary copy of the bytes, where Cloud Storage gives an https
     * download URL.
     */
    val downloadUrl: Task<Uri>
        get() = storage.files[path]?.let { bytes ->
            val file = File.createTempFile("storage", null).apply { writeBytes(bytes); deleteOnExit() }
            Tasks.forResult(Uri.fromFile(file))
        } ?: Tasks.forException(Exception("Object does not exist at location: $path"))
}
