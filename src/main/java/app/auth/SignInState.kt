/*
 * Sign-in state: a success flag and optional error text, both unset by default.
 */
package app.auth

data class SignInState(
    val isSignInSuccessful: Boolean = false,
    val signInError: String? = null
)
