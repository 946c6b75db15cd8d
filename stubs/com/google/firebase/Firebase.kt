// Stand-in for the Firebase app (firebase-common): the Firebase entry point and its initialization.
package com.google.firebase

import android.content.Context

object Firebase

class FirebaseApp(val applicationContext: Context) {
    companion object {
        /** The app that Firebase.initialize set up. */
        fun getInstance(): FirebaseApp =
            app ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}

private var app: FirebaseApp? = null

fun Firebase.initialize(context: Context): FirebaseApp? =
    app ?: FirebaseApp(context.applicationContext).also { app = it }
