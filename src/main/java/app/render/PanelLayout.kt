/*
 * Lays out a rounded panel that sits at the end of the row when expanded and at the start
 * otherwise. The background colour switches between start and end to match.
 */
package app.render

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Card(
    modifier: Modifier,
    expanded: Boolean = true,
    start: Color = MaterialTheme.colorScheme.h,
    end: Color = v0.E_2.e(MaterialTheme.colorScheme).a,
    content: @Composable BoxScope.() -> Unit
) {
    val config = LocalConfiguration.current
    // Example: on a 360 dp screen the expanded panel is capped at 300 dp; collapsed panels get no
    // cap.
    val availableW = (config.screenWidthDp - 60).dp

    // The outer box fills the width only to align the panel. The caller's modifier goes on the
    // inner panel before clip and background, and the corners run top start, top end, bottom end,
    // bottom start.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = if (expanded) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // The corner on the aligned side stays square.
        Box(
            modifier
                .clip(
                    RoundedCornerShape(
                        48.dp,
                        48.dp,
                        if (expanded) 0.dp else 48.dp,
                        if (expanded) 48.dp else 0.dp
                    )
                )
                .background(if (expanded) start else end)
                .widthIn(max = if (expanded) availableW else Dp.Unspecified),
            content = content
        )
    }
}
