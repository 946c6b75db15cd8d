// Stand-in for Cloud Firestore: documents kept in memory as field maps under their paths.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.instance

class FirebaseFirestore {
    internal val documents = HashMap<String, MutableMap<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        internal val instance = FirebaseFirestore()
    }
}

class CollectionReference(private val firestore: FirebaseFirestore, private val path: String) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")

    fun get(): Task<QuerySnapshot> = Query(firestore, path, null).get()

    fun orderBy(field: String, direction: Query.Direction) = Query(firestore, path, field to direction)
}

class DocumentReference(private val firestore: FirebaseFirestore, private val path: String) {
    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    fun set(data: Any): Task<Void> {
        firestore.documents[path] = (data as? Map<*, *>)?.mapKeys { it.key.toString() }?.toMutableMap()
            ?: data.javaClass.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .associate { it.isAccessible = true; it.name to it.get(data) }.toMutableMap()
        return Tasks.forResult(null)
    }

    fun update(field: String, value: Any?): Task<Void> {
        val document = firestore.documents[path] ?: return Tasks.forException(Exception("NOT_FOUND: $path"))
        document[field] = value
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.documents.remove(path)
        return Tasks.forResult(null)
    }
}

class Query(
    private val firestore: FirebaseFirestore,
    private val path: String,
    private val order: Pair<String, Direction>?
) {
    enum class Direction { ASCENDING, DESCENDING }

    @Suppress("UNCHECKED_CAST")
    fun get(): Task<QuerySnapshot> {
        val documents = firestore.documents.filterKeys { it.substringBeforeLast('/') == path }
            .map { DocumentSnapshot(DocumentReference(firestore, it.key), it.value) }
        val sorted = if (order == null) documents else {
            val byField = compareBy<DocumentSnapshot> { it.data[order.first] as Comparable<Any>? }
            documents.sortedWith(if (order.second == Direction.DESCENDING) byField.reversed() else byField)
        }
        return Tasks.forResult(QuerySnapshot(sorted))
    }
}

class QuerySnapshot(val documents: List<DocumentSnapshot>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz) }
}

class DocumentSnapshot(val reference: DocumentReference, internal val data: Map<String, Any?>) {
    fun <T> toObject(clazz: Class<T>): T {
        val target = clazz.getDeclaredConstructor().newInstance()
        clazz.declaredFields.filter { it.name in data }.forEach { it.isAccessible = true; it.set(target, data[it.name]) }
        return target
    }
}
