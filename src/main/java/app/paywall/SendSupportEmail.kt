/*
 * Builds a support email about a paused subscription and hands it to whatever mail app the device
 * offers. run reads string resources and the current values of the two State holders, then fills a
 * format resource. That resource gets the plan name, the premium entitlement's original purchase
 * date and the signed-in Firebase email. It sends the text through an ACTION_SENDTO intent and
 * shows a toast if no activity can take it. An analytics event is logged afterwards in both cases.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.State
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.revenuecat.purchases.CustomerInfo
import app.viewmodel2.MainViewModel
import java.text.DateFormat
import java.util.Locale
import br.com.velnodor.ajudaai.R

/**
 * State holders are kept rather than plain values, so each run call sees the values current at
 * that moment, not those from construction.
 */
class SendSupportEmail(private val context: Context,
                       private val viewModel: MainViewModel,
                       private val appUserId: State<String?>,
                       val customerInfoState: State<CustomerInfo?>) {
    suspend fun run() {
        val recipient: String = context.getString(R.string.support_email)
        val subject: String = "${context.getString(R.string.gw_help_long_title)} | ${context.getString(R.string.support_relevant_data)}"
        val introSentences: String = context.getString(R.string.why_to_contact_support)
        val inputText: String = context.getString(R.string.why_the_set_paused)
        val premiumEmail = viewModel.getPlanName(appUserId.value)
        // Null when customer info is missing or has no "premium" entitlement; the date below then
        // stays null.
        val startValidation = customerInfoState.value
            ?.entitlements
            ?.get("premium")
            ?.originalPurchaseDate
        val subscriptionStartDate = startValidation?.let {
            DateFormat.getDateTimeInstance(
                DateFormat.SHORT,
                DateFormat.SHORT,
                Locale.getDefault()
            ).format(it)
        }
        // Kotlin's toString on a null email yields the text "null", so the message never receives
        // a null here.
        val authEmail: String = Firebase.auth.currentUser?.email.toString()
        val message = context.getString(
            R.string.email_message_to_support,
            inputText,
            premiumEmail,
            subscriptionStartDate,
            authEmail)
        val body: String = introSentences + message

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // A bare mailto: URI limits matches to email apps; the recipient travels in
            // EXTRA_EMAIL instead.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        try {
            // Throws when no activity handles the intent; the catch turns that into a short toast.
            context.startActivity(emailIntent)
        } catch (e: Exception) {
            Toast
                .makeText(context, context.getString(R.string.no_mail_app_found), Toast.LENGTH_SHORT)
                .show()
        }
        // Runs after the try/catch, so the event is logged whether or not a mail app opened.
        viewModel.logAnalyticsEvent("support_paused_dialog")
    }
}
