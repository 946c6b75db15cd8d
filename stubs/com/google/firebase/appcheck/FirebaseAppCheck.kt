// Stand-in for Firebase App Check: holds the installed provider factory.
package com.google.firebase.appcheck

import com.google.firebase.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.instance

interface AppCheckProviderFactory

class FirebaseAppCheck {
    private var factory: AppCheckProviderFactory? = null
    private var tokenAutoRefresh = false

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory, isTokenAutoRefreshEnabled: Boolean) {
        this.factory = factory
        tokenAutoRefresh = isTokenAutoRefreshEnabled
    }

    companion object {
        internal val instance = FirebaseAppCheck()
    }
}
