/*
 * Click handler that copies a history item's question and answer, formatted through a localized
 * template, to the Compose clipboard and then calls viewModel.initPurchases with the context. The
 * copy and that call share one try block, so an exception from either shows a toast with the
 * ad_error string. If the copy itself throws, initPurchases is skipped. The handler always returns
 * Unit.
 */
package app.ui.history

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico

class ShareItemSinkLambda(
        @JvmField val clipboard: ClipboardManager,
        @JvmField val context: Context,
        @JvmField val item: Historico,
        @JvmField val viewModel: MainViewModel,
        @JvmField val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Both variants copy the item in the same way.
        return when (variant) {
            0 -> {
                try {
                    // AnnotatedString wraps the plain formatted text because the Compose clipboard
                    // takes annotated text; no styles are attached.
                    clipboard.setText(
                            AnnotatedString(
                                    String.format(
                                            context.getString(R.string.sharing_text),
                                            item.pergunta,
                                            item.resposta
                                    )
                            )
                    )
                    viewModel.initPurchases(context)
                } catch (e: Exception) {
                    viewModel.showToast(context.getString(R.string.ad_error))
                }
                Unit
            }
            else -> {
                try {
                    clipboard.setText(
                            AnnotatedString(
                                    String.format(
                                            context.getString(R.string.sharing_text),
                                            item.pergunta,
                                            item.resposta
                                    )
                            )
                    )
                    viewModel.initPurchases(context)
                } catch (e: Exception) {
                    viewModel.showToast(context.getString(R.string.ad_error))
                }
                Unit
            }
        }
    }
}
