package app.subscription

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.viewmodel2.TextSource

/**
 * Kind 0 needs a SemanticsPropertyReceiver and a String payload. Other kinds cast both arguments
 * differently and throw on a mismatch.
 */
class TextFieldCallback(
    val payload: Any,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(x: Any?) {
        when (kind) {
            0 -> {
                // semantics props: set test tag
                (x as SemanticsPropertyReceiver).testTag = payload as String
            }

            else -> {
                // the trimmed text is handed on together with TextSource
                val text = (x as V5.f_2).a.trim()
                (payload as l7.m_2).g(TextSource, text)
            }
        }
    }
}
