// Stand-in for Firebase Auth: anonymous and Google-credential sign-in, account linking, sign-out and ID tokens of an in-memory current user.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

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

    private val credentialUsers = mutableMapOf<String?, FirebaseUser>()

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = credentialUsers.getOrPut(credential.idToken) {
            FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null, null, false)
                .also { it.providerData = listOf(UserInfo(credential.provider, null, null, null)) }
        }
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        internal val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String, var displayName: String?, val email: String?, var isAnonymous: Boolean) {
    var photoUrl: Uri? = null
    var providerData: List<UserInfo> = emptyList()
        internal set

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        isAnonymous = false
        providerData = providerData + UserInfo(credential.provider, displayName, email, photoUrl)
        return Tasks.forResult(AuthResult(this))
    }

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

class AuthCredential(val provider: String, val idToken: String?)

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
