/*
 * Runs a cursor blink loop for a text display, then settles showCursor on the final text and hides
 * the cursor flag.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Toggles the cursor every 500 ms while [complete] is set, then shows the final text.
 */
internal suspend fun BlinkCursorCoroutine(
    isCursorVisible: MutableState<Boolean>,
    complete: Boolean,
    showCursor: MutableState<String>,
    animatedSalvoText: MutableState<String>
) {
    // When complete is false, the loop is skipped and the final text is shown at once.
    if (complete) {
        while (true) {
            isCursorVisible.value = !isCursorVisible.value
            if (animatedSalvoText.value.isBlank()) {
                // The cursor glyph is written only while the text is blank, so a non-blank text is
                // left alone.
                showCursor.value = if (isCursorVisible.value) " ▌" else ""
            }

            delay(500)
            if (!complete) {
                break
            }
        }
    }
    isCursorVisible.value = false
    showCursor.value = animatedSalvoText.value
}
