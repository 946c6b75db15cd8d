// Stand-in for Firebase App Check: holds the installed provider factory and hands out tokens once one is installed.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

/**
 * Tokens here are random one-hour strings that ignore the provider, unlike App Check, which gets
 * them attested through it.
 */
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

    private var token: AppCheckToken? = null

    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> {
        if (factory == null) return Tasks.forException(IllegalStateException("no App Check provider installed"))
        val current = token?.takeIf { !forceRefresh && it.expireTimeMillis > System.currentTimeMillis() }
            ?: AppCheckToken(UUID.randomUUID().toString(), System.currentTimeMillis() + 3_600_000).also { token = it }
        return Tasks.forResult(current)
    }

    companion object {
        internal val instance = FirebaseAppCheck()
    }
}

class AppCheckToken(val token: String, val expireTimeMillis: Long)
