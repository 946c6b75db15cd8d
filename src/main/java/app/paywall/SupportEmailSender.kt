/*
 * Builds and starts a support email. It loads the address, subject, intro text and send title from
 * resources. It formats a body with the selected product's plan name, the current local date and
 * time, and the signed-in user's email, then fires a mailto SENDTO intent. If no activity accepts
 * the intent, a short toast is shown instead.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.viewmodel2.MainViewModel
import androidx.compose.runtime.MutableState
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.revenuecat.purchases.models.StoreProduct
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import br.com.velnodor.ajudaai.R

class SupportEmailSender(
    private val context: Context,
    private val repository: MainViewModel,
    private val selectedProduct: MutableState<StoreProduct?>
) {
    suspend fun send() {
        val supportEmailAddress = context.getString(R.string.support_email_address)
        val supportEmailSubject = context.getString(R.string.support_email_subject)
        val supportEmailText = context.getString(R.string.support_email_text)
        val supportEmailSendTitle = context.getString(R.string.send_email)
        val productName = selectedProduct.value?.name
        // productName is null when no product is selected, and getPlanName receives that null as
        // it is.
        val productPeriod = repository.getPlanName(productName)
        val nowMillis = Date().time
        val now = Date(nowMillis)
        val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
        val dateTime = format.format(now)
        val userEmail = Firebase.auth.currentUser?.email
        val emailBody = context.getString(
            R.string.support_email_body,
            supportEmailSendTitle,
            productPeriod,
            dateTime,
            userEmail.toString(),
        )
        // The intro text comes first, and the formatted body is appended directly after it with no
        // separator.
        val mailto = supportEmailText + emailBody

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmailAddress))
            putExtra(Intent.EXTRA_SUBJECT, supportEmailSubject)
            putExtra(Intent.EXTRA_TEXT, mailto)
        }

        try {
            context.startActivity(emailIntent)
        } catch (ex: Exception) {
            Toast.makeText(context, context.getString(R.string.subscription_error), Toast.LENGTH_SHORT).show()
        }
    }
}
