package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.ui.platform.UriHandler
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/** The paywall's support link: an e-mail to support, with [text] as its message. */
fun contactSupport(context: Context, text: String = context.getString(R.string.support_email_text)) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.support_email)))
        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.support_email_subject))
        putExtra(Intent.EXTRA_TEXT, text)
    }
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(context, context.getString(R.string.no_email_client), Toast.LENGTH_SHORT).show()
    }
}

/** The paywall's restore link: the purchases of the signed-in account come back (restorePurchases). */
@Suppress("UNUSED_PARAMETER")
fun restorePurchase(uriHandler: UriHandler, context: Context, scope: CoroutineScope, analytics: FirebaseAnalytics) {
    analytics.logEvent("click_restore_subscription_paywall", null)
    (context as? MainActivity)?.mainViewModel?.restorePurchases()
}

/** The paywall's "how to cancel" link: the store's subscriptions page, where a subscription is cancelled. */
@Suppress("UNUSED_PARAMETER")
fun openCancelInstructions(uriHandler: UriHandler, context: Context, scope: CoroutineScope, analytics: FirebaseAnalytics) {
    analytics.logEvent("click_how_to_cancel_paywall", null)
    uriHandler.openUri("https://play.google.com/store/account/subscriptions")
}
