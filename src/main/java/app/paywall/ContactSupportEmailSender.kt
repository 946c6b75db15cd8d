/*
 * Composes the same support email as the approved-subscription sender, with an identical subject,
 * body and template arguments, and opens it in an email app through a mailto SENDTO intent. Unlike
 * that sender, it records no analytics event after the attempt. Both State values and the Firebase
 * user are read only when send is called.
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

class ContactSupportEmailSender(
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
                        // Formats the date with short date and time styles in the default locale;
                        // a null date passes null into the template.
                        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
                            .format(it)
                    },
                    Firebase.auth.currentUser?.email.toString()
                )

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The bare mailto URI lets only email-capable apps match SENDTO, while the recipient
            // travels in EXTRA_EMAIL as a one-element array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        try {
            // startActivity throws when no activity resolves the intent; the catch turns any such
            // failure into a short toast instead of a crash.
            context.startActivity(intent)
        } catch (e: Exception) {
            // Manejar la excepción si no hay un cliente de correo disponible
            Toast.makeText(context, context.getString(R.string.no_email_client), Toast.LENGTH_SHORT).show()
        }
    }

}
