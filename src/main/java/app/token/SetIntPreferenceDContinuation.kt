package app.token

import java.security.MessageDigest
import java.security.Provider

/** Gives the SHA-512 digest, from the given provider or the first that offers it. */
interface SetIntPreferenceDContinuation {
    fun getSha512Digest(provider: Provider?): MessageDigest
}
