/*
 * Draws a decorative spinner above a line of text, and the spinner is a 100 dp ring that rotates
 * without end inside a sweep-gradient border in theme colors. The four float arguments become dp
 * paddings. Start, top and end pad the whole column, and bottomPadding pads only the space under
 * the text.
 */
package app.render

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ProgressContent(
    horizontalPadding: Float,
    topPadding: Float,
    endPadding: Float,
    bottomPadding: Float,
    text: String
) {
    Column(
        modifier = Modifier.padding(
            start = horizontalPadding.dp,
            top = topPadding.dp,
            end = endPadding.dp
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The sweep gradient spreads these six colors evenly around the circle, and since
        // primaryContainer and onPrimary each appear twice, the ring shades toward inversePrimary
        // at the fourth position and back again.
        val gradientColors = listOf(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.onPrimary,
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.inversePrimary,
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimary
        )
        // One full turn every 360 ms, repeated forever
        val rotation by rememberInfiniteTransition(label = "").animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 360, easing = LinearEasing)),
            label = ""
        )
        // Progress is fixed at 1, so the indicator is always a complete ring drawn in the
        // background color over a transparent track, which means nothing here shows real progress.
        // The motion comes from the rotate modifier, and because border comes after rotate in the
        // chain, the gradient border turns with it and its colors appear to circle.
        CircularProgressIndicator(
            progress = { 1f },
            modifier = Modifier.size(100.dp)
                .rotate(rotation)
                .border(4.dp, Brush.sweepGradient(gradientColors), CircleShape),
            color = MaterialTheme.colorScheme.background,
            strokeWidth = 1.dp,
            trackColor = Color.Transparent,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp
        )
        Spacer(Modifier.height(32.dp))
        // bottomPadding is applied here below the text rather than in the column's padding
        // modifier above.
        Text(
            text = text,
            modifier = Modifier.padding(bottom = bottomPadding.dp),
            style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
        )
    }
}
