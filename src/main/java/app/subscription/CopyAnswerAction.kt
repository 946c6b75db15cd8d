/*
 * Copies an answer to the clipboard and reports a failure through onError, then calls onCopied and
 * logs a copy_answer analytics event.
 */
package app.subscription

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.analytics.FirebaseAnalytics
import br.com.velnodor.ajudaai.R

internal class CopyAnswerAction(
    private val clipboardManager: ClipboardManager,
    private val answer: String,
    private val onError: (String) -> Unit,
    private val context: Context,
    private val onCopied: (Context) -> Unit,
    private val analytics: FirebaseAnalytics,
) {
    operator fun invoke() {
        try {
            clipboardManager.setText(AnnotatedString(answer))
        } catch (_: Exception) {
            onError(context.getString(R.string.err_clipboard_manager))
        }
        // These calls sit outside the try, so onCopied and the event run whether or not setText
        // threw.
        onCopied(context)
        analytics.logEvent("copy_answer", null)
    }
}
