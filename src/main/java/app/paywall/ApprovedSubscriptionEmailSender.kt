/*
 * Builds an email to the support address about an approved subscription, opens it in an email app
 * and then logs an analytics event. send reads the subject, body and device-info template from
 * string resources. It fills the template with the support title, a plan name derived from
 * deviceInfoState, the subscription date and the signed-in Firebase user's email. Both State
 * values are read only when send runs.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.State
import app.viewmodel2.MainViewModel
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import br.com.velnodor.ajudaai.R

class ApprovedSubscriptionEmailSender(
    private val context: Context,
    private val viewModel: MainViewModel,
    private val deviceInfoState: State<String?>,
    private val subscriptionDateState: State<Date?>
) {

    fun send() {
        val to = context.getString(R.string.support_email)
        val subject = context.getString(R.string.default_contact_support_subject) +
                " | " + context.getString(R.string.subscription_approved_subject)
        val body = context.getString(R.string.subscription_approved_body) +
                context.getString(
                    R.string.contact_support_device_info,
                    context.getString(R.string.support_title),
                    viewModel.getPlanName(deviceInfoState.value),
                    subscriptionDateState.value?.let {
                        // Uses short date and short time styles in the device's default locale;
                        // when subscriptionDateState holds null the let is skipped and null is
                        // passed as that template argument.
                        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
                            .format(it)
                    },
                    Firebase.auth.currentUser?.email.toString()
                )

        // ACTION_SENDTO with a bare mailto URI lets only email apps match, and the recipient goes
        // in EXTRA_EMAIL as a one-element array.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Manejar la excepción si no hay un cliente de correo disponible
            Toast.makeText(context, context.getString(R.string.no_email_client), Toast.LENGTH_SHORT).show()
        }

        // This sits after the try block, so the event is logged whether or not an email app
        // opened.
        viewModel.logAnalyticsEvent("support_approved_subscription")
    }

}
