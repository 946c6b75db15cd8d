/*
 * Shares a history entry's question and answer as plain text through the system chooser,
 * formatting them with the same string resource as the copy action. It then launches an analytics
 * logger in the given scope: ShareHistoryLogger for actionId 0, and ShareAnswerLogger for any
 * other value.
 */
package app.ui.history

import android.content.Context
import android.content.Intent
import app.historico.ui.ShareAnswerLogger
import br.com.velnodor.ajudaai.data.Historico
import com.google.firebase.analytics.FirebaseAnalytics

class ShareHistoryAction(
    val context: Context,
    val scope: l7.E_2,
    val historico: Historico,
    val analytics: FirebaseAnalytics,
    val actionId: Int,
) : a7.a_2<N6.A_2> {

    override fun invoke(): N6.A_2 {
        when (actionId) {
            0 -> {
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                val string = context.getString(2131689883)
                // The format string receives pergunta and resposta in that order as its two
                // arguments.
                intent.putExtra("android.intent.extra.TEXT", String.format(string, historico.pergunta, historico.resposta))
                intent.setType("text/plain")
                // The chooser has a null title. startActivity returns at once, so the logger below
                // is launched whether or not the user completes the share.
                context.startActivity(Intent.createChooser(intent, null))
                val logger = ShareHistoryLogger(analytics, null)
                l7.G_2.z(scope, null, null, logger, 3)
                return N6.A_2.a
            }
            else -> {
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                val string = context.getString(2131689883)
                intent.putExtra("android.intent.extra.TEXT", String.format(string, historico.pergunta, historico.resposta))
                intent.setType("text/plain")
                context.startActivity(Intent.createChooser(intent, null))
                val logger = ShareAnswerLogger(analytics, null)
                l7.G_2.z(scope, null, null, logger, 3)
                return N6.A_2.a
            }
        }
    }
}
