package app.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import br.com.velnodor.ajudaai.data.Historico

/**
 * Lambda that writes its argument into [target].
 *
 * kind:
 *  0: the new text, wrapped in a text value
 *  1: a Boolean
 *  other: a Historico (may be null)
 */
class StateSetter(private val target: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            // Kind 0 needs a String; null or any other type throws on the cast.
            0 -> { target.value = TextFieldValue(p1 as String); return unit }
            1 -> { target.value = p1 as Boolean; return unit }
            // Kind 2 and every other kind do the same thing, storing a Historico or null.
            2 -> { target.value = p1 as Historico?; return unit }
            else -> { target.value = p1 as Historico?; return unit }
        }
    }
}
