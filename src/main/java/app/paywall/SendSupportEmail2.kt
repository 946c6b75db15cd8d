/*
 * Opens an email app with a prefilled support message for a pending subscription. The subject
 * joins two strings with " | ". The body is an explanation followed by a formatted block holding
 * the subscriptions text, the plan name from the view model, the purchase date in short date-time
 * form, and the signed-in user's email. If no app can take the intent, a toast is shown. The
 * analytics event is logged either way.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.State
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import java.text.DateFormat
import java.util.Date
import java.util.Locale

fun sendSupportEmail2(
    context: Context, sharedViewModel: MainViewModel,
    productName: State<String?>,
    purchaseDate: State<Date?>
) {
    val bug_report_email_address = context.getString(R.string.bug_report_email_address)
    val bug_report_subject_template =
        context.getString(R.string.bug_report_subject_pre_prefix) + " | " + context.getString(R.string.bug_report_subject_prefix)
    val support_inapp_explanation = context.getString(R.string.support_inapp_explanation)
    val view_manage_subscriptions = context.getString(R.string.view_manage_subscriptions)
    val finalProductName = sharedViewModel.getPlanName(productName.value)
    val dateFormat =
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
    // A missing date stays null rather than being formatted.
    val formattedDate = purchaseDate.value?.let { dateFormat.format(it) }
    val firebaseAuth = Firebase.auth
    val currentUser = firebaseAuth.currentUser;

    val deviceModel = context.getString(
        R.string.bug_report_android_version,
        view_manage_subscriptions,
        finalProductName,
        formattedDate,
        currentUser?.email.toString()
    )
    val suportMessage =
        support_inapp_explanation + deviceModel

    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // A bare mailto: address limits ACTION_SENDTO to email apps; the recipient comes from
        // EXTRA_EMAIL.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(bug_report_email_address))
        putExtra(Intent.EXTRA_SUBJECT, bug_report_subject_template)
        putExtra(Intent.EXTRA_TEXT, suportMessage)
    }

    // Evita crash em dispositivos sem cliente de e-mail
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(context, context.getString(R.string.bug_report_no_email_client), Toast.LENGTH_SHORT).show()
    }

    // Logged after the try, so it runs even when no email app opened.
    sharedViewModel.logAnalyticsEvent("support_pending_subscription")
}
