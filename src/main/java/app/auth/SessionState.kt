/*
 * Signs a user into Firebase Authentication with a Google ID token obtained through Android
 * Credential Manager, and signs them out again. Both sign-in methods hash a random nonce, ask
 * Credential Manager for a Google credential and turn it into a Firebase AuthCredential through
 * the companion helper. They then either link that credential to a current anonymous user or sign
 * in with it directly, and report the outcome as a SignInResult instead of throwing.
 * signInWithAppCheck first requires an App Check token and falls back to
 * signInWithCredentialManager on most later failures. The credentialManager field is assigned by
 * either sign-in method and read by signOut, so credential state is cleared only after a sign-in
 * has run on the same instance.
 */
package app.auth

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import br.com.velnodor.ajudaai.R
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.auth
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class SessionState {
    /**
     * Shared Firebase Auth instance; every branch below reads currentUser from it, so a link or
     * sign-in in one step changes what the next step sees.
     */
    val auth = Firebase.auth
    /**
     * Created anew on each sign-in call and kept only so signOut can clear credential state later;
     * reading it before any sign-in throws.
     */
    private lateinit var credentialManager: CredentialManager

    // Try to fetch an App Check token a few times before giving up.
    private suspend fun fetchAppCheckToken(): com.google.firebase.appcheck.AppCheckToken? {
        // Three attempts in all: attempt 0 uses the cached token, and attempts 1 and 2 force a
        // refresh, with 500 ms between them, so at most about one second is spent waiting.
        val retries = 3
        val delayMs = 500L
        repeat(retries) { attempt ->
            try {
                // Force a refresh on retries only
                return Firebase.appCheck.getAppCheckToken(attempt > 0).await()
            } catch (e: Exception) {
                // The third failure gives up with null instead of rethrowing, which the caller
                // turns into the "app_check" error.
                if (attempt == retries - 1) return null
                delay(delayMs)
            }
        }
        // Needed by the compiler; each attempt above either returns a token, returns null on the
        // last failure, or waits and retries.
        return null
    }

    private companion object {
        /**
         * Returns a Firebase credential only when the response holds a Google ID token custom
         * credential that parses; any other credential type, or a parse failure, gives null and no
         * exception.
         */
        fun getGoogleCredential(result: GetCredentialResponse): AuthCredential? {
            val googleCredential = result.credential

            if (googleCredential is CustomCredential
                && googleCredential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)
            {
                try {
                    val googleCreds = GoogleIdTokenCredential.createFrom(googleCredential.data)
                    val googleIdToken = googleCreds.idToken

                    // Only the ID token is passed; the access token argument is null.
                    return GoogleAuthProvider
                        .getCredential(googleIdToken, null)
                } catch (e: GoogleIdTokenParsingException) {
                    return null
                }
            }

            return null
        }
    }

    /**
     * Errors never escape: the outer catch covers setup failures such as creating the manager, and
     * the inner catches map Credential Manager and Firebase errors to a SignInResult.
     */
    suspend fun signInWithCredentialManager(context: Context): SignInResult {
        return try {
            // Init CredentialManager inside the try so its failures also end up in SignInResult
            credentialManager = CredentialManager.create(context)

            // Generate a nonce and hash it with sha-256
            val rawNonce = UUID.randomUUID().toString()
            // A UUID string is 36 characters, so the digest input is 36 bytes.
            val bytes = rawNonce.toByteArray()
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(bytes)
            // Each of the 32 digest bytes becomes two lowercase hex digits, giving a 64-character
            // string; a byte of -1 formats as "ff", not "-1".
            val hashedNonce = digest.fold("") { str, it -> str + "%02x".format(it) }

            // Uses the server client ID resource as the audience of the Google ID token and
            // attaches the hashed nonce.
            val googleIdOption = GetGoogleIdOption.Builder()
                .setServerClientId(context.getString(R.string.default_web_client_id))
                .setNonce(hashedNonce)
                .build()

            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            try {
                // Bridges the callback API into this coroutine: onResult resumes with the response
                // and onError resumes by throwing, so the catches below receive Credential Manager
                // errors.
                val result = suspendCancellableCoroutine<GetCredentialResponse> { continuation ->
                    credentialManager.getCredentialAsync(
                        context = context,
                        request = request,
                        cancellationSignal = CancellationSignal(),
                        executor = Executors.newSingleThreadExecutor(),
                        callback = object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                            override fun onResult(result: GetCredentialResponse) {
                                continuation.resume(result)
                            }

                            override fun onError(e: GetCredentialException) {
                                continuation.resumeWithException(e)
                            }
                        }
                    )
                }
                // Extract the Google credential from the response
                val credential = getGoogleCredential(result)
                // Determine anonymous state based on the current auth state before linking
                val isAnonymous = auth.currentUser?.isAnonymous == true
                // The anonymous check is read before any link or sign-in, since both change
                // currentUser.
                val userData = when (isAnonymous) {
                    // If authenticated as anonymous, link the Google provider to the anon
                    // account. If that fails, fall back to a regular sign-in.
                    true -> {
                        // linkResult is null when there is no credential, no current user or the
                        // Google account already belongs to another user, and
                        // the else branch is taken. With a null credential that branch also yields
                        // null, so the result has no data and no error.
                        val linkResult = if (credential == null) {
                            null
                        } else {
                            try {
                                withContext(Dispatchers.IO) {
                                    // Linking keeps the anonymous user's uid and adds Google as a
                                    // provider, so data tied to that uid stays with the account.
                                    auth.currentUser?.linkWithCredential(credential)?.await()
                                }
                            } catch (e: FirebaseAuthUserCollisionException) {
                                null
                            }
                        }
                        if (linkResult != null) {
                            // Reload refreshes providerData so the newly linked Google entry can
                            // be found below.
                            auth.currentUser?.reload()?.await()
                            val user = auth.currentUser
                            // Copy the Google profile onto the linked account
                            val googleInfo = auth.currentUser?.providerData
                                ?.firstOrNull { it.providerId == "google.com" }
                            // These values come from the Google provider entry, not from the
                            // user's own profile, which is still the anonymous one until
                            // updateProfile runs.
                            val displayName = googleInfo?.displayName
                            val email = googleInfo?.email
                            val photoUri = googleInfo?.photoUrl
                            val profileUpdates = UserProfileChangeRequest.Builder()
                                .setDisplayName(displayName)
                                .setPhotoUri(photoUri)
                                .build()
                            auth.currentUser?.updateProfile(profileUpdates)?.await()
                            // user was captured before updateProfile, so the returned UserData
                            // takes the name and photo from the Google entry instead of from user.
                            user?.let {
                                UserData(
                                    userId = it.uid,
                                    username = displayName,
                                    profilePictureUrl = photoUri?.toString(),
                                    email = email
                                )
                            }
                        } else {
                            credential?.let {
                                // Signing in with a credential whose Google account already
                                // belongs to another user replaces the anonymous session with that
                                // user.
                                auth.signInWithCredential(it).await().user
                            }?.let {
                                UserData(
                                    userId = it.uid,
                                    username = it.displayName,
                                    profilePictureUrl = it.photoUrl?.toString(),
                                    email = it.email
                                )
                            }
                        }
                    }

                    // For a signed-in non-anonymous user or no user at all, signing in directly
                    // replaces any current session.
                    false      -> credential?.let {
                        // If user is not anonymous, regular
                        // authentication flow with Google provider
                        auth.signInWithCredential(it).await().user
                    }?.let {
                        UserData(
                            userId = it.uid,
                            username = it.displayName,
                            profilePictureUrl = it.photoUrl?.toString(),
                            email = it.email
                        )
                    }
                }
                // data may be null here without an error, for example when the response held no
                // Google ID token.
                SignInResult(
                    data = userData,
                    errorMessage = null
                )
            } catch (e: NoCredentialException) {
                // No saved or available Google account; the exception message is passed on as the
                // error.
                SignInResult(
                    data = null,
                    errorMessage = e.message
                )
            } catch (e: GetCredentialCancellationException) {
                // A user cancel yields no data and no error, which callers can tell apart from a
                // failure.
                SignInResult(
                    data = null,
                    errorMessage = null
                )
            } catch (e: Exception) {
                SignInResult(
                    data = null,
                    errorMessage = e.message
                )
            }
        } catch (e: Exception) {

            SignInResult(
                data = null,
                errorMessage = e.message
            )
        }
    }

    /**
     * An App Check token is only fetched, not passed on; its absence stops sign-in with the
     * "app_check" error before any credential request.
     */
    suspend fun signInWithAppCheck(context: Context): SignInResult {
        return try {
            val token = fetchAppCheckToken()
            if (token == null) {
                // Returning inside try leaves the function directly with this result.
                return SignInResult(data = null, errorMessage = "app_check")
            }
            credentialManager = CredentialManager.create(context)

            // Generate a nonce and hash it with sha-256
            val rawNonce = UUID.randomUUID().toString()
            val bytes = rawNonce.toByteArray()
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(bytes)
            val hashedNonce = digest.fold("") { str, it -> str + "%02x".format(it) }

            // Requests the Sign in with Google flow instead of the account picker option used by
            // signInWithCredentialManager, with the same kind of hashed nonce.
            val googleOption = GetSignInWithGoogleOption.Builder(context.getString(R.string.default_web_client_id))
                .setNonce(hashedNonce)
                .build()

            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleOption)
                .build()

            val userData = try {
                val result = suspendCancellableCoroutine<GetCredentialResponse> { continuation ->
                    credentialManager.getCredentialAsync(
                        context = context,
                        request = request,
                        cancellationSignal = CancellationSignal(),
                        executor = Executors.newSingleThreadExecutor(),
                        callback = object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                            override fun onResult(result: GetCredentialResponse) {
                                continuation.resume(result)
                            }

                            override fun onError(e: GetCredentialException) {
                                continuation.resumeWithException(e)
                            }
                        }
                    )
                }
                val credential = getGoogleCredential(result)
                val isAnonymous = auth.currentUser?.isAnonymous == true
                when (isAnonymous) {
                    true -> {
                        val linkResult = if (credential == null) {
                            null
                        } else {
                            // Unlike the other method there is no collision catch here, so an
                            // account already linked elsewhere throws and reaches the generic
                            // catch, which reruns the full flow in signInWithCredentialManager.
                            withContext(Dispatchers.IO) {
                                auth.currentUser?.linkWithCredential(credential)?.await()
                            }
                        }
                        if (linkResult != null) {
                            auth.currentUser?.reload()?.await()
                            val user = auth.currentUser
                            // Copy the Google profile onto the linked account
                            val googleInfo = auth.currentUser?.providerData
                                ?.firstOrNull { it.providerId == "google.com" }
                            val displayName = googleInfo?.displayName
                            val email = googleInfo?.email
                            val photoUri = googleInfo?.photoUrl
                            val profileUpdates = UserProfileChangeRequest.Builder()
                                .setDisplayName(displayName)
                                .setPhotoUri(photoUri)
                                .build()
                            auth.currentUser?.updateProfile(profileUpdates)?.await()
                            user?.let {
                                UserData(
                                    userId = it.uid,
                                    username = displayName,
                                    profilePictureUrl = photoUri?.toString(),
                                    email = email
                                )
                            }
                        } else {
                            credential?.let {
                                // Reached when linking returned null, such as when the credential
                                // is null or there is no current user.
                                auth.signInWithCredential(it).await().user
                            }?.let {
                                UserData(
                                    userId = it.uid,
                                    username = it.displayName,
                                    profilePictureUrl = it.photoUrl?.toString(),
                                    email = it.email
                                )
                            }
                        }
                    }

                    false -> credential?.let {
                        auth.signInWithCredential(it).await().user
                    }?.let {
                        UserData(
                            userId = it.uid,
                            username = it.displayName,
                            profilePictureUrl = it.photoUrl?.toString(),
                            email = it.email
                        )
                    }
                }
            } catch (e: NoCredentialException) {
                // With no credential for this option, the user is asked again through the other
                // sign-in method, whose result is returned as is.
                return signInWithCredentialManager(context)
            } catch (e: GetCredentialCancellationException) {
                // A cancel ends sign-in without retrying the other flow.
                return SignInResult(data = null, errorMessage = null)
            } catch (e: Exception) {
                // Runs the regular sign-in flow and returns its result
                return signInWithCredentialManager(context)
            }
            // Built only when the inner try completed; every catch above returns early.
            SignInResult(data = userData, errorMessage = null)
        } catch (e: Exception) {
            // Failures outside the inner try, such as creating the manager, also fall back to the
            // other flow, which may prompt the user a second time.
            signInWithCredentialManager(context)
        }
    }

    /**
     * Clears Credential Manager state first and then signs out of Firebase, so a later sign-in
     * does not reuse the cleared account automatically.
     */
    suspend fun signOut() {
        try {
            // credentialManager is set only by the sign-in methods. Before either has run, this
            // access throws and the catch below swallows it.
            credentialManager.clearCredentialState(
                request = ClearCredentialStateRequest()
            )
        } catch (e: Exception) {
            // Sign-out failures are ignored
        }
        // Runs whether or not clearCredentialState succeeded.
        auth.signOut()
    }
}
