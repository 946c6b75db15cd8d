// Stand-in for Firebase Auth: anonymous and Google-credential sign-in, account linking, sign-out, deletion and ID tokens of an in-memory current user.
@file:JvmName("AuthKt")
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID
import org.json.JSONObject

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance

class FirebaseAuth {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null, null, true)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    internal val credentialUsers = mutableMapOf<String, FirebaseUser>()

    /** Signs in the user of the Google account that the ID token names, creating it the first time. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = credential.account ?: return Tasks.forException(IllegalArgumentException("invalid Google ID token"))
        val user = credentialUsers.getOrPut(account.subject) {
            FirebaseUser(UUID.randomUUID().toString().replace("-", ""), account.name, account.email, false)
                .also { it.providerData = listOf(UserInfo(credential.provider, account.name, account.email, null)) }
        }
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    internal fun remove(user: FirebaseUser) {
        credentialUsers.values.remove(user)
        if (currentUser == user) currentUser = null
    }

    companion object {
        internal val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String, var displayName: String?, email: String?, var isAnonymous: Boolean) {
    var email: String? = email
        private set
    var photoUrl: Uri? = null
    var providerData: List<UserInfo> = emptyList()
        internal set

    /** Adds the Google account of the ID token to this user, who takes its e-mail and is no longer anonymous; an account that another user holds fails. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = credential.account ?: return Tasks.forException(IllegalArgumentException("invalid Google ID token"))
        if (FirebaseAuth.instance.credentialUsers[account.subject].let { it != null && it != this }) {
            return Tasks.forException(FirebaseAuthUserCollisionException("The Google account already belongs to another user"))
        }
        isAnonymous = false
        email = account.email
        providerData = providerData + UserInfo(credential.provider, account.name, account.email, null)
        FirebaseAuth.instance.credentialUsers[account.subject] = this
        return Tasks.forResult(AuthResult(this))
    }

    /** Deletes the account; a signed-in user is signed out once the deletion completes, as the server's answer arrives. */
    fun delete(): Task<Void> = Tasks.forResult<Void>(null).addOnSuccessListener { FirebaseAuth.instance.remove(this) }

    fun reload(): Task<Void> = Tasks.forResult(null)

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("id-token-$uid"))

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        displayName = request.displayName
        photoUrl = request.photoUri
        return Tasks.forResult(null)
    }
}

class GetTokenResult(val token: String?)

class UserInfo(val providerId: String, val displayName: String?, val email: String?, val photoUrl: Uri?)

class AuthCredential(val provider: String, val idToken: String?) {
    /** The Google account that the ID token's claims name, or null when the token can't be read. */
    internal val account: GoogleAccountClaims?
        get() = try {
            val claims = JSONObject(String(Base64.decode(idToken!!.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING)))
            GoogleAccountClaims(claims.getString("sub"), claims.optString("name"), claims.optString("email"))
        } catch (e: Exception) {
            null
        }
}

internal class GoogleAccountClaims(val subject: String, val name: String, val email: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken)
}

class UserProfileChangeRequest(val displayName: String?, val photoUri: Uri?) {
    class Builder {
        private var displayName: String? = null
        private var photoUri: Uri? = null

        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }

        fun setPhotoUri(photoUri: Uri?) = apply { this.photoUri = photoUri }

        fun build() = UserProfileChangeRequest(displayName, photoUri)
    }
}

class AuthResult(val user: FirebaseUser?)

class FirebaseAuthUserCollisionException(message: String) : Exception(message)
