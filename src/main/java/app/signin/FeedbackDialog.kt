package app.signin

import androidx.compose.runtime.Composable

/**
 * The feedback dialog as the main screen opens it after a report is sent (isSuccess = true) and
 * after the user's data is deleted; isSuccess is the flag that FeedbackDialog passes on.
 */
object FeedbackDialog {
    @Composable
    fun Content(onDismissRequest: () -> Unit, isSuccess: Boolean = false) {
        FeedbackDialog(onDismissRequest, isSuccess)
    }
}
