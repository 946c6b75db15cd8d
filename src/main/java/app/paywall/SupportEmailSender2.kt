/*
 * Composes a prefilled support email about a subscription on hold and hands it to an email app.
 * The body joins a header message with a footer filled from the premium message, the plan label
 * from the view model, the premium entitlement's original purchase date and the signed-in Firebase
 * user's email. The analytics event is logged after the launch attempt, whether or not an app
 * opened.
 */
package app.paywall

import app.viewmodel2.MainViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.revenuecat.purchases.CustomerInfo
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import br.com.velnodor.ajudaai.R

class SupportEmailSender2(
    private val context: Context,
    private val viewModel: MainViewModel,
    private val planNameState: State<String?>,
    private val customerInfoState: MutableState<CustomerInfo?>
) {
    fun send() {
        val supportEmail = context.getString(R.string.support_email)
        val subject = context.getString(R.string.app_name) + " | " + context.getString(R.string.subject_hold)
        val headerMessage = context.getString(R.string.subscription_on_hold_message_support)
        val premiumMessage = context.getString(R.string.premium_message)

        val currentPlan = planNameState.value
        val planLabel = viewModel.getPlanName(currentPlan)
        val customerInfo = customerInfoState.value
        // The start date comes from the entitlement keyed premium, and missing customer info or a
        // missing entitlement leaves it null.
        val currentStart = customerInfo?.entitlements?.get("premium")?.originalPurchaseDate?.let { Date(it.time) }
        val formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
        val startDateFormatted = currentStart?.let { formatter.format(it) }
        val footer = context.getString(
            R.string.reply_support_message,
            premiumMessage,
            planLabel,
            startDateFormatted,
            Firebase.auth.currentUser?.email.toString()
        )
        val body = headerMessage + footer
        // ACTION_SENDTO with a mailto: URI limits the choice to email apps, and the recipient,
        // subject and body travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        // When starting the activity throws, a short toast replaces the email and the method goes
        // on to log the event.
        try {
            context.startActivity(intent)
        } catch (_: Exception) {
            Toast.makeText(context, context.getString(R.string.no_email_client), Toast.LENGTH_SHORT).show()
        }
        viewModel.logAnalyticsEvent("support_on_hold_dialog")
    }
}
