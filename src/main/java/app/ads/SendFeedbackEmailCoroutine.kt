/*
 * Builds a mailto intent addressed to the support email, with an error subject and the event's
 * error as the body, and opens it. A toast is shown if no activity can start it.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.State
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import app.main.ShowSnackBarSupport as ContactSupportEvent
import app.main.NavigationEvent

suspend fun sendFeedbackEmail(context: Context, event: NavigationEvent, subscriptionState: State<SubscriptionState>) {
    val targetEmail = context.getString(R.string.contact_support_email)
    // The premium suffix is added for any subscription state other than
    // SUBSCRIPTION_STATE_UNSPECIFIED.
    val subjectSuffix = if (subscriptionState.value != SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED) " | " + context.getString(R.string.setting_premiun) else ""
    val emailSubject = context.getString(R.string.contact_support_error) + subjectSuffix
    // The body starts with the error text followed by a blank line.
    val emailBody = (event as ContactSupportEvent).error + "\n\n"

    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(targetEmail))
        putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        putExtra(Intent.EXTRA_TEXT, emailBody)
    }

    try {
        context.startActivity(intent)
    } catch (_: Exception) {
        Toast.makeText(context, context.getString(R.string.action_not_allowed), Toast.LENGTH_SHORT).show()
    }
}
