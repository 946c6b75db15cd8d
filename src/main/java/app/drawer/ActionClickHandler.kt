/*
 * Runs one drawer action when invoked: the index fixed at construction picks a string resource to
 * pass to snackbar.a and a coroutine block to launch in scope. Each block gets firebaseAnalytics
 * and a null continuation.
 */
package app.drawer

import android.content.Context
import br.com.velnodor.ajudaai.R
import app.settings.ClearUserDataAction
import app.settings.ResetPreferenceOContinuation
import com.google.firebase.analytics.FirebaseAnalytics
import k1.Y0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionClickHandler(
    private val snackbar: Y0_2,
    private val ctx: Context,
    private val scope: CoroutineScope,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Indices 0 to 4 each have their own block, and any other value, negative ones included,
        // falls to the else branch. The message alternates: 0, 2 and 4 use term_err, while 1, 3
        // and else use statement_err.
        when (index) {
            0 -> {
                snackbar.a(ctx.getString(R.string.term_err))
                // The launch is not awaited, so invoke returns before the block runs.
                scope.launch(block = OpenPrivacyLogger(firebaseAnalytics, null))
            }
            1 -> {
                snackbar.a(ctx.getString(R.string.statement_err))
                scope.launch(block = OpenTermsEffect(firebaseAnalytics, null))
            }
            2 -> {
                snackbar.a(ctx.getString(R.string.term_err))
                scope.launch(block = OpenTermsLogger(firebaseAnalytics, null))
            }
            3 -> {
                snackbar.a(ctx.getString(R.string.statement_err))
                scope.launch(block = OpenPrivacyPolicyEffect(firebaseAnalytics, null))
            }
            4 -> {
                snackbar.a(ctx.getString(R.string.term_err))
                scope.launch(block = ResetPreferenceOContinuation(firebaseAnalytics, null))
            }
            else -> {
                snackbar.a(ctx.getString(R.string.statement_err))
                scope.launch(block = ClearUserDataAction(firebaseAnalytics, null))
            }
        }
    }
}
