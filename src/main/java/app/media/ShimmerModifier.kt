/*
 * The size reported by onGloballyPositioned is stored in state, and that state sets both the sweep
 * range and the gradient length, so the animation rescales after each layout change.
 */
package app.media

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.material3.MaterialTheme

// Gradient background that sweeps horizontally across the measured size of the element.
object ShimmerModifier {
    @Composable
    operator fun invoke(
        input1: Modifier
    ): Modifier {
        // Starts at zero, so on the first composition width and height are 0 and the sweep runs
        // from 0 to 0 until layout reports a size and triggers recomposition.
        var largura = remember { mutableStateOf(IntSize.Zero) }
        val width = largura.value.width
        val height = largura.value.height
        val transition = rememberInfiniteTransition("")
        // For a width of 100 px the offset runs from -200 to 200, jumping back to -200 after each
        // 1000 ms pass rather than reversing.
        val targetOffset = 2f * width
        val initialOffset = -1f * targetOffset
        val offsetAnim = transition.animateFloat(
            initialValue = initialOffset,
            targetValue = targetOffset,
            animationSpec = infiniteRepeatable(
                animation = tween(1000)
            ),
            label = ""
        )

        val colors = MaterialTheme.colorScheme
        val brush = listOf(
            Color(colors.primary.value),
            Color(colors.secondary.value),
            Color(colors.tertiary.value),

            )

        val shift = offsetAnim.value

        return input1.background(
            brush = Brush.linearGradient(
                colors = brush,
                start = Offset(shift, 0f),
                end = Offset(shift + width, height.toFloat())
            )
        ).onGloballyPositioned {
            largura.value = it.size
        }
    }
}
