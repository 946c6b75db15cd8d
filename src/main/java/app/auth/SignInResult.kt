/*
 * Carries a sign-in outcome: the user's data, or an error message.
 */
package app.auth

data class SignInResult(
    val data: UserData?,
    val errorMessage: String?
)
