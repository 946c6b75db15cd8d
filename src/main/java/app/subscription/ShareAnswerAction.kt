/*
 * Shares an answer as plain text through the system chooser. It logs share_answer on success and
 * sends an error message to onError if starting the activity throws.
 */
package app.subscription

import android.content.Context
import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import br.com.velnodor.ajudaai.R

internal class ShareAnswerAction(
    private val context: Context,
    private val analytics: FirebaseAnalytics,
    private val onError: (String) -> Unit,
    private val answer: String,
    private val prompt: String
) {
    operator fun invoke() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                context.getString(R.string.shareClipboard).format(answer, prompt)
            )
            type = "text/plain"
        }
        try {
            context.startActivity(Intent.createChooser(shareIntent, null))
            // The event is logged only after startActivity returns without throwing.
            analytics.logEvent("share_answer", null)
        } catch (_: Exception) {
            onError(context.getString(R.string.err_activity_not_found))
        }
    }
}
