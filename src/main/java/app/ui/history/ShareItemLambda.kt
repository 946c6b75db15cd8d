/*
 * Click handler that shares a history item's question and answer as plain text through the system
 * share sheet. An ACTION_SEND intent carries the formatted text and is wrapped in a chooser, so
 * the user picks the target app. If starting the activity throws, a toast with an error message is
 * shown instead. The variant field selects a branch, and every branch ends by returning Unit.
 */
package app.ui.history

import android.content.Context
import android.content.Intent
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico

class ShareItemLambda(
        @JvmField val context: Context,
        @JvmField val viewModel: MainViewModel,
        @JvmField val item: Historico,
        @JvmField val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Both variants share the item in the same way.
        return when (variant) {
            0 -> {
                val intent: Intent =
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            // String.format fills the template's placeholders in order, first with
                            // item.pergunta and then with item.resposta, using the default locale.
                            val text: String =
                                    String.format(
                                            context.getString(R.string.sharing_text),
                                            item.pergunta,
                                            item.resposta
                                    )
                            putExtra(Intent.EXTRA_TEXT, text)
                            type = "text/plain"
                        }
                try {
                    // A null title lets the system use its default chooser heading; startActivity
                    // throws ActivityNotFoundException when no app can handle the intent, and the
                    // catch turns that into a toast.
                    context.startActivity(Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    viewModel.showToast(context.getString(R.string.sharing_error_text))
                }
                Unit
            }
            else -> {
                val intent: Intent =
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            val text: String =
                                    String.format(
                                            context.getString(R.string.sharing_text),
                                            item.pergunta,
                                            item.resposta
                                    )
                            putExtra(Intent.EXTRA_TEXT, text)
                            type = "text/plain"
                        }
                try {
                    context.startActivity(Intent.createChooser(intent, null))
                } catch (e: Exception) {
                    viewModel.showToast(context.getString(R.string.sharing_error_text))
                }
                Unit
            }
        }
    }
}
