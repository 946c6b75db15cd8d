/*
 * Profile of a signed-in user; only the id is required.
 */
package app.auth

data class UserData(
    val userId: String,
    val username: String?,
    val email: String?,
    val profilePictureUrl: String?
)
