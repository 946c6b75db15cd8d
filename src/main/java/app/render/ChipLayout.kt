package app.render

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun ActionChip(
    text: String,
    padding: Float,
    startPadding: Float,
    endPadding: Float,
    topPadding: Float,
    bottomPadding: Float
) {
    // The dimension arguments are ignored; these fixed values are always used
    Dialog(onDismissRequest = {}) {
        // Back presses and outside taps call the empty onDismissRequest, so the dialog stays until
        // it leaves composition.
        ColorLambda(16f, 56f, 32f, 56f, 32f, text)
    }
}
