// Stand-in for Firebase Realtime Database: the database instance and references into an in-memory tree,
// with value writes, removal and one-shot reads.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.instance

class FirebaseDatabase {
    private var persistenceEnabled = false

    internal val root = mutableMapOf<String, Any?>()

    val reference: DatabaseReference
        get() = DatabaseReference()

    /**
     * The flag is only stored; unlike Firebase, no disk cache is kept either way.
     */
    fun setPersistenceEnabled(isEnabled: Boolean) {
        persistenceEnabled = isEnabled
    }

    companion object {
        internal val instance = FirebaseDatabase()
    }
}

class DatabaseReference internal constructor(private val path: List<String>) {
    constructor() : this(emptyList())

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(path + pathString.split('/').filter { it.isNotEmpty() })

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?, listener: CompletionListener) {
        var node = FirebaseDatabase.instance.root
        for (key in path.dropLast(1)) {
            node = node[key] as? MutableMap<String, Any?> ?: mutableMapOf<String, Any?>().also { node[key] = it }
        }
        if (value == null) node.remove(path.last()) else node[path.last()] = value
        listener.onComplete(null, this)
    }

    fun setValue(value: Any?): Task<Void> {
        setValue(value) { _, _ -> }
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        var node: Any? = FirebaseDatabase.instance.root
        for (key in path) node = (node as? Map<*, *>)?.get(key)
        listener.onDataChange(DataSnapshot(node))
    }

    fun interface CompletionListener {
        fun onComplete(error: DatabaseError?, ref: DatabaseReference)
    }
}

class DataSnapshot(private val value: Any?) {
    fun exists(): Boolean = value != null

    fun <T : Any> getValue(valueType: Class<T>): T? = valueType.kotlin.javaObjectType.cast(value)
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

class DatabaseError(val message: String)
