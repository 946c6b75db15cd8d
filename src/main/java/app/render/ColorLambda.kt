package app.render

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun ColorLambda(alpha: Float, red: Float, green: Float, blue: Float, lightness: Float, label: String) {
    // alpha goes only to the shape; red, green, blue, lightness and label pass through to
    // ProgressContent.
    Surface(
        shape = RoundedCornerShape(alpha.dp),
        color = MaterialTheme.colorScheme.background,
        shadowElevation = 8.dp
    ) {
        ProgressContent(red, green, blue, lightness, label)
    }
}
