/*
 * Reports a failed call, with the signed-in user's email added to the logged details. An auth
 * failure only shows a toast, a quota failure sets the deleting flag, and all other errors are
 * logged through logEvent. Every branch, the toast one included, then records an analytics event
 * named from the error message.
 */
package app.viewmodel2

import app.gpt.GptAuthException
import app.gpt.GptQuotaException
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import com.google.firebase.auth.FirebaseUser
import java.io.IOException

fun MainViewModel.authErrorHandler(
    origem: Int,
    error: Throwable,
    user: FirebaseUser,
) {
    // The cast throws ClassCastException if getContext returns anything other than
    // AjudaAiApplication.
    val context = getContext() as AjudaAiApplication
    when (error) {
        is GptAuthException -> showToast(context.getString(R.string.erro_autentica_resposta_servico))
        is GptQuotaException -> setDeleting(true)
        is IOException -> {
            // Network failures log a fixed unknown-error title, and the details add the user's
            // email.
            logEvent(
                context.getString(R.string.erro_desconhecido),
                context.getString(R.string.erro_desconhecido) +
                    "\n\n" + context.getString(R.string.obter_usuario) + " " + user.email + "\n\n",
            )
        }

        else -> {
            // Only origin 0 separates the error text from the user line
            val n2 = if (origem == 0) "\n\n" else ""
            logEvent(
                context.getString(R.string.erro_inesperado, error.localizedMessage),
                context.getString(R.string.erro_inesperado, error.localizedMessage) + n2 +
                    context.getString(R.string.obter_usuario) + " " + user.email + "\n\n",
            )
        }
    }
    // take(10) keeps at most ten characters, and a null message gives "error_consulta_null".
    logAnalyticsEvent("error_consulta_${error.message?.take(10)}")
}
