// Stand-in for Firebase Realtime Database: the database instance and its reference type.
package com.google.firebase.database

import com.google.firebase.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.instance

class FirebaseDatabase {
    private var persistenceEnabled = false

    val reference: DatabaseReference
        get() = DatabaseReference()

    fun setPersistenceEnabled(isEnabled: Boolean) {
        persistenceEnabled = isEnabled
    }

    companion object {
        internal val instance = FirebaseDatabase()
    }
}

class DatabaseReference
