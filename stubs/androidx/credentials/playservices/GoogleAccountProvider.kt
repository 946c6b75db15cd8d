// Stand-in for the Google account credential provider of Play services: Credential Manager finds it through the
// service meta-data in the app's manifest and gets a Google ID token credential for the account of its setting.
package androidx.credentials.playservices

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject

/** A Google account on the device. */
class GoogleAccount(val displayName: String, val email: String)

class GoogleAccountProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val signedInAccount = account
        // The server client id becomes the token's audience and the nonce is signed into it, as Google does.
        val audienceAndNonce = request.credentialOptions.firstNotNullOfOrNull {
            when (it) {
                is GetSignInWithGoogleOption -> it.serverClientId to it.nonce
                is GetGoogleIdOption -> it.serverClientId to it.nonce
                else -> null
            }
        }
        executor.execute {
            if (signedInAccount == null || audienceAndNonce == null) {
                callback.onError(NoCredentialException("no Google account for this request"))
            } else {
                val idToken = idToken(signedInAccount, audienceAndNonce.first, audienceAndNonce.second)
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(signedInAccount.email)
                    .setIdToken(idToken)
                    .setDisplayName(signedInAccount.displayName)
                    .build()
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Google accounts are not created here")) }
    }

    companion object {
        /** The stand-in's setting: the account that signs in, or null for a device without a Google account. */
        @JvmStatic
        var account: GoogleAccount? = GoogleAccount("Conta Google", "conta.google@example.com")

        /** An unsigned JWT with the claims of a Google ID token. */
        private fun idToken(account: GoogleAccount, audience: String, nonce: String?): String {
            val now = System.currentTimeMillis() / 1000
            val claims = JSONObject()
                .put("iss", "https://accounts.google.com")
                .put("aud", audience)
                .put("sub", account.email.hashCode().toUInt().toString())
                .put("email", account.email)
                .put("email_verified", true)
                .put("name", account.displayName)
                .put("iat", now)
                .put("exp", now + 3600)
            if (nonce != null) claims.put("nonce", nonce)
            return listOf(JSONObject().put("alg", "none").put("typ", "JWT"), claims).joinToString(".", postfix = ".") {
                Base64.encodeToString(it.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            }
        }
    }
}

/** The service that the manifest names so that Credential Manager finds [GoogleAccountProvider]; it serves no binding. */
class GoogleAccountProviderService : Service() {
    override fun onBind(intent: Intent?) = null
}
