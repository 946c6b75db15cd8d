/*
 * Shows a modal dialog holding a rounded, background-colored surface that renders ProgressContent
 * with the given text, and its empty onDismissRequest means back presses and outside taps do not
 * close it.
 */
package app.render

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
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
        Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.background) {
            // The positional arguments give start 56, top 32, end 56 and bottom 32 dp, with the
            // bottom value applied under the text.
            ProgressContent(56f, 32f, 56f, 32f, text)
        }
    }
}
