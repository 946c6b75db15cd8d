/*
 * Converts fixed dp sizes and the caller's offset to pixels for the current density and wraps them
 * in mutable holders. It then builds a Card whose outline comes from TooltipArrowShape through
 * GenericShape. The card body is TooltipCardContent, wired to the shared visibility state and the
 * dismiss callback.
 */
package app.ui.tooltip

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

@Composable
internal fun AnimatedVisibilityScope.TooltipVisibilityContent(
    visibleState: MutableState<Boolean>,
    onDismiss: () -> Unit,
    text: String,
    containerColor: Color,
    placement: Placement,
    offset: Float,
    arrowPosition: ArrowPosition
)
{
    val density = LocalDensity.current
    // The holders are created on every recomposition rather than remembered, so each pass builds a
    // fresh shape from the current density.
    val startInset = Ref.FloatRef().apply {
        element = with(density) { 12.dp.toPx() }
    }
    val endInset = Ref.FloatRef().apply {
        element = with(density) { 20.dp.toPx() }
    }

    val geoCorner = Ref.FloatRef().apply {
        element = with(density) { 12.dp.toPx() }
    }
    val arrowSize = Ref.FloatRef().apply {
        // The offset argument is read as a dp count, so an offset of 8 at density 2 gives 16 px.
        element = with(density) { offset.dp.toPx() }
    }

    Card(
        shape = GenericShape(TooltipArrowShape(startInset, placement, geoCorner, endInset, arrowPosition, arrowSize)),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = MaterialTheme.colorScheme.onSurface
        )
    )
    {
        // onDismiss becomes the close button's callback, and visibleState is the same flag that
        // tooltip's AnimatedVisibility watches.
        TooltipCardContent(text, onDismiss, visibleState)
    }
}
