/*
 * Builds a mailto email intent to the feedback address, with subject and body taken from string
 * resources, and starts it. If starting it fails, a short toast is shown. The dismiss callback
 * runs afterwards in either case.
 */
package app.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import br.com.velnodor.ajudaai.R

suspend fun SendFeedbackEmailEffect(
    context: Context,
    includeId: Boolean,
    onDismissRequest: () -> Unit
) {
    val emailTo = context.getString(R.string.feedback_email)
    val subject = context.getString(R.string.feedback_subject)
    // If includeId is true, the body is the not_sign_in text. Otherwise it is user_based_feedback
    // filled with either the anonymous label or the user's email.
    val body =
        if (includeId)
            context.getString(R.string.not_sign_in)
        else {
            val email =
                if (Firebase.auth.currentUser?.isAnonymous == true)
                    context.getString(R.string.anonymous_user)
                else
                    Firebase.auth.currentUser?.email.toString()
            context.getString(R.string.user_based_feedback, email)
        }

    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // ACTION_SENDTO with a bare mailto URI limits the choice to email apps, and the recipient
        // travels in EXTRA_EMAIL.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(context, context.getString(R.string.error_email), Toast.LENGTH_SHORT).show()
    }
    onDismissRequest()
}
