/*
 * Copies a history entry's question and answer to the clipboard, using one format string resource
 * for the text, then notifies the view model and launches an analytics logger in the given scope.
 * actionId decides only which logger class is launched.
 */
package app.ui.history

import android.content.Context
import app.historico.ui.CopyAnswerLogger
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.analytics.FirebaseAnalytics

class CopyHistoryAction(
    val clipboard: k1.Y_2,
    val context: Context,
    val historico: Historico,
    val repository: MainViewModel,
    val scope: l7.E_2,
    val analytics: FirebaseAnalytics,
    val actionId: Int,
) : a7.a_2<N6.A_2> {

    override fun invoke(): N6.A_2 {
        // Both branches build identical text. actionId 0 launches CopyHistoryLogger, and any other
        // value launches CopyAnswerLogger.
        when (actionId) {
            0 -> {
                val string = context.getString(2131689883)
                val text = String.format(string, historico.pergunta, historico.resposta)
                val annotatedString = t1.c_2(text)
                (clipboard as k1.j_2).b(annotatedString)
                // The view model is notified only after the text has been handed to the clipboard.
                repository.onAnswerCopied(context)
                val logger = CopyHistoryLogger(analytics, null)
                l7.G_2.z(scope, null, null, logger, 3)
                return N6.A_2.a
            }
            else -> {
                val string = context.getString(2131689883)
                val text = String.format(string, historico.pergunta, historico.resposta)
                val annotatedString = t1.c_2(text)
                (clipboard as k1.j_2).b(annotatedString)
                repository.onAnswerCopied(context)
                val logger = CopyAnswerLogger(analytics, null)
                l7.G_2.z(scope, null, null, logger, 3)
                return N6.A_2.a
            }
        }
    }
}
