/*
 * Resets a message field and visibility, waits 300 ms, then marks `doneState` true. Because of the
 * catch, an exception from any step skips the remaining steps, including the wait and the final
 * flag.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.delay

class TimedFlagSetter(
    val onShowMessage: (TextFieldValue) -> Unit,
    val onVisibleChange: (Boolean) -> Unit,
    val visibilityState: MutableState<Boolean>,
    val doneState: MutableState<Boolean>
) {
    suspend fun run() {
        // Any failure while resetting is ignored.
        try {
            onShowMessage(TextFieldValue(""))
            onVisibleChange(false)
            LoadingUtils.setFlag(visibilityState, false)
            // `doneState` changes only after this pause, so observers see it at least 300 ms after
            // the visibility flags are cleared.
            delay(300L)
            doneState.value = true
        } catch (e: Exception) {
        }
    }
}
