/*
 * Opens an email app with a prefilled subscription-feedback message, or shows a short toast when
 * the request cannot be started. Calling the instance runs the whole flow, and the held context
 * supplies the strings and starts the activity.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.util.Locale
import br.com.velnodor.ajudaai.R

data class SendFeedbackEmail(private val context: Context) {

    operator fun invoke() {
        val email = context.getString(R.string.contact_email)
        val subject = context.getString(R.string.re) + " | " +
                context.getString(R.string.subscription_feedback)
        // The body template is filled with the default locale's country name, for example the name
        // of Brazil for a device set to that country.
        val body = context.getString(
                R.string.body_text,
                Locale.getDefault().displayCountry
        )
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The recipient is
        // passed as an array, as EXTRA_EMAIL expects.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        // startActivity throws when no app handles the intent, and catching Exception turns that
        // or any other failure into the toast.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast
                    .makeText(
                            context,
                            context.getString(R.string.no_email_client),
                            Toast.LENGTH_SHORT
                    )
                    .show()
        }
    }
}
