/*
 * Handles hardware key events for a screen holding a lazy list. An Enter key-up from any source
 * launches a coroutine that scrolls the list, and this has no effect on the result. A keyboard
 * Enter without Shift while isEnabled is true calls onBack with the stored context and is reported
 * as consumed. Every other event returns false, so it keeps propagating.
 */
package app.subscription

import android.content.Context
import android.view.InputDevice
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.KFunction1

class KeyEventHandler : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    constructor(
        scope: CoroutineScope,
        onBack: KFunction1<Context, Unit>,
        context: Context,
        scrollState: LazyListState,
        isEnabled: State<Boolean>
    ) {

        this.scope = scope
        this.onBack = onBack
        this.context = context
        this.scrollState = scrollState
        this.isEnabled = isEnabled
    }

    override fun invoke(keyEvent: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val nativeKeyEvent = keyEvent.nativeKeyEvent
        var handled = true
        if (keyEvent.type == KeyEventType.KeyUp && Key(nativeKeyEvent.keyCode) == Key.Enter
        ) {
            try {
                // Scrolls to item 0 with a pixel offset equal to the viewport height, so the list
                // lands one screen past the top of its first item. The catch covers only the
                // launch call, not work inside the coroutine.
                scope.launch {
                    // Item 0, offset by the list's viewport height
                    scrollState.scrollToItem(
                        0, scrollState.layoutInfo.viewportSize.height
                    )
                }
            } catch (e: Exception) {
                // Ignored
            }
        }
        if (isEnabled.value && nativeKeyEvent.isFromSource(
                InputDevice.SOURCE_KEYBOARD
            ) && Key(nativeKeyEvent.keyCode) == Key.Enter && !nativeKeyEvent.isShiftPressed
        ) {
            // Example: for a keyboard Enter key-up with Shift released and isEnabled true, the
            // scroll is launched and onBack runs, so the handler returns true. With Shift held,
            // only the scroll happens and the handler returns false.
            onBack.invoke(context)
        } else {
            handled = false
        }
        return handled
    }

    val scope: CoroutineScope
    val onBack: KFunction1<Context, Unit>
    val context: Context
    val scrollState: LazyListState
    val isEnabled: State<Boolean>
}
