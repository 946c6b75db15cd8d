/*
 * Links a credential to the current Firebase user; null when no user is signed in or linking
 * throws.
 */
package app.auth

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.tasks.await

suspend fun SessionState.linkAccount(credential: AuthCredential): AuthResult? {
    return try {
        val auth = auth.currentUser?.linkWithCredential(credential)?.await()
        auth
    } catch(e: Exception) {
        null
    }
}
