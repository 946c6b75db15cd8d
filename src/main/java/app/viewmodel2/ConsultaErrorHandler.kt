/*
 * Handles query errors the same way as authErrorHandler, with the same toast, deleting flag and
 * analytics event. The logged details hold only the error text and have no user email.
 */
package app.viewmodel2

import app.gpt.GptAuthException
import app.gpt.GptQuotaException
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import java.io.IOException

fun MainViewModel.consultaErrorHandler(error: Throwable) {
    // This cast fails for any context that is not AjudaAiApplication.
    val context = getContext() as AjudaAiApplication
    when (error) {
        is GptAuthException -> showToast(context.getString(R.string.erro_autentica_resposta_servico))
        is GptQuotaException -> setDeleting(true)

        is IOException -> {
            logEvent(
                context.getString(R.string.erro_desconhecido),
                context.getString(R.string.erro_desconhecido)
            )
        }

        else -> {
            logEvent(
                context.getString(R.string.erro_inesperado, error.localizedMessage),
                context.getString(R.string.erro_inesperado, error.localizedMessage)
            )
        }
    }
    // The event name holds the first ten characters of the message, or "null" if there is none.
    logAnalyticsEvent("error_consulta_${error.message?.take(10)}")
}
