/*
 * Navigation event carrying snackbar message and error text, long by default.
 */
package app.main

import androidx.compose.material3.SnackbarDuration

data class ShowSnackBarSupport(
    val message: String,
    val error: String,
    val duration: SnackbarDuration = SnackbarDuration.Long
) : NavigationEvent()
