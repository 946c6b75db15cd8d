/*
 * Writes a callback argument into one shared MutableState, casting it by type; an argument of the
 * wrong type throws ClassCastException instead of being stored.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import br.com.velnodor.ajudaai.data.Historico

/**
 * Writes its argument into [state]; [type] selects the expected argument type.
 */
class StateUpdater(
    val state: MutableState<Any?>,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(x: Any?) {
        when (type) {
            // Only the measured size is kept, not the coordinates object.
            7 -> state.value = (x as LayoutCoordinates).size

            6 -> state.value = x as Boolean

            5 -> state.value = x as Historico?

            4 -> state.value = x as TextFieldValue

            3 -> state.value = x as Historico?

            2 -> state.value = x as TextFieldValue

            // When the text is rejected, the state keeps its previous value, so a 600-character
            // paste leaves the field unchanged.
            0 -> {
                val entry = x as TextFieldValue
                // Text longer than 499 characters is ignored
                if (entry.text.length < 500) state.value = entry
            }

            1 -> state.value = x as Boolean

            else -> state.value = x as TextFieldValue
        }
    }
}
