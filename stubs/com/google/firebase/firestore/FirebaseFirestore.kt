// Stand-in for Cloud Firestore: documents kept in memory as field maps under their paths; a test may make it refuse reads.
@file:JvmName("FirestoreKt")
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.instance

class FirebaseFirestore {
    internal val documents = HashMap<String, MutableMap<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    fun batch() = WriteBatch()

    /** The stand-in's setting, for tests only: the server refuses every read with this error (its rules, say). */
    var refusal: Exception? = null

    companion object {
        internal val instance = FirebaseFirestore()
    }
}

class CollectionReference(firestore: FirebaseFirestore, path: String) : Query(firestore, path, emptyList(), null) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")

    /** A new document with an automatic id. */
    fun document() = document(UUID.randomUUID().toString().replace("-", "").take(20))
}

class DocumentReference(private val firestore: FirebaseFirestore, private val path: String) {
    val id: String
        get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    /**
     * Copies every declared non-static field as it is, where Firestore maps objects through public
     * getters and fields and converts their values.
     */
    fun set(data: Any): Task<Void> {
        firestore.documents[path] = (data as? Map<*, *>)?.mapKeys { it.key.toString() }?.toMutableMap()
            ?: data.javaClass.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .associate { it.isAccessible = true; it.name to it.get(data) }.toMutableMap()
        return Tasks.forResult(null)
    }

    /**
     * The field name is a literal key here, while Firestore reads dots as a path into nested maps.
     */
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

/** Writes applied together when committed. */
class WriteBatch {
    private val writes = mutableListOf<() -> Unit>()

    fun set(document: DocumentReference, data: Any) = apply { writes += { document.set(data) } }

    fun delete(document: DocumentReference) = apply { writes += { document.delete() } }

    fun commit(): Task<Void> {
        writes.forEach { it() }
        return Tasks.forResult(null)
    }
}

open class Query(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>>,
    private val order: Pair<String, Direction>?
) {
    enum class Direction { ASCENDING, DESCENDING }

    /**
     * Replaces any earlier order, where Firestore adds the field as a further sort key.
     */
    fun orderBy(field: String, direction: Direction) = Query(firestore, path, filters, field to direction)

    fun whereEqualTo(field: String, value: Any?) = Query(firestore, path, filters + (field to value), order)

    @Suppress("UNCHECKED_CAST")
    fun get(): Task<QuerySnapshot> {
        firestore.refusal?.let { return Tasks.forException(it) }
        val documents = firestore.documents.filterKeys { it.substringBeforeLast('/') == path }
            .filterValues { data -> filters.all { (field, value) -> field in data && data[field] == value } }
            .map { DocumentSnapshot(DocumentReference(firestore, it.key), it.value) }
        val sorted = if (order == null) documents else {
            // Documents lacking the field are kept, with null sorting first when ascending, where
            // Firestore leaves them out of an ordered query.
            val byField = compareBy<DocumentSnapshot> { it.data[order.first] as Comparable<Any>? }
            documents.sortedWith(if (order.second == Direction.DESCENDING) byField.reversed() else byField)
        }
        return Tasks.forResult(QuerySnapshot(sorted))
    }
}

class QuerySnapshot(val documents: List<DocumentSnapshot>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz) }
}

class DocumentSnapshot(val reference: DocumentReference, val data: Map<String, Any?>) {
    fun <T> toObject(clazz: Class<T>): T {
        val target = clazz.getDeclaredConstructor().newInstance()
        clazz.declaredFields.filter { it.name in data }.forEach { it.isAccessible = true; it.set(target, data[it.name]) }
        return target
    }
}
