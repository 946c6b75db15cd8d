/*
 * Opens an email app addressed to the support address. The subject marks premium users and the
 * body includes the signed-in user's email. If no app can take the intent, a toast is shown, and
 * an analytics event is logged either way.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.google.firebase.Firebase
import com.google.firebase.auth.auth

internal class SendSupportEmailCoroutine(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val subscriptionState: MutableState<SubscriptionState>
) {
    fun execute() {
        val supportEmail = context.getString(R.string.support_email)
        // Cria um assunto customizado, incluindo o status atual da assinatura
        val subscriptionStatus = when (subscriptionState.value) {
            // For example, any state other than UNSPECIFIED turns subject S into S plus " | " plus
            // the premium title, so every known state is treated alike.
            SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED -> "" // Status Desconhecido
            else -> " | " + context.getString(R.string.premium_title) // Adiciona informação
        }

        val emailSubject =
            context.getString(R.string.support_email_subject) + subscriptionStatus
        val currentUser = Firebase.auth.currentUser
        // With no signed-in user or no email, toString on the null puts the text "null" into the
        // body.
        val emailBody = context.getString(R.string.support_email_body, currentUser?.email.toString())

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto URI limits the choice to email apps; the recipient comes
            // from EXTRA_EMAIL.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
            putExtra(Intent.EXTRA_TEXT, emailBody)
        }
        try {
            // When no app handles the intent this throws ActivityNotFoundException, which the
            // broad catch turns into a toast.
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.support_dialog_no_email_app_error),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Logged whether or not an email app opened.
        viewModel.logAnalyticsEvent("support_restore_error")
    }
}
