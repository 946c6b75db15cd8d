/*
 * Shows a dismissible, fading tooltip card and supplies the arrow geometry that its outline uses.
 * tooltip keeps a remembered visibility flag that starts true and drives AnimatedVisibility around
 * TooltipVisibilityContent. A tap anywhere on its area hides it, and the same flag goes down to
 * the card's close button, so either route sets it to false and triggers the fade-out.
 * TooltipArrowShape calls drawArrow to append a triangle after its rounded rectangle.
 */
package app.ui.tooltip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.jvm.internal.Ref

@Composable
internal fun tooltip(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(16.dp),
    placement: Placement,
    arrowPosition: ArrowPosition,
    offset: Float = 0f,
    containerColor: Color = MaterialTheme.colorScheme.inverseOnSurface
)
{
    // Remembered so the flag survives recomposition. The code here only ever sets it to false, so
    // a dismissed tooltip stays hidden while this call remains in composition.
    val visibleStateId: MutableState<Boolean> = remember { mutableStateOf(true) }

    AnimatedVisibility(
        visible = visibleStateId.value,
        modifier = modifier
            .padding(contentPadding)
            .widthIn(max = 400.dp)
            .zIndex(1f)
            .pointerInput(Unit) {
                detectTapGestures {
                    visibleStateId.value = false
                    onClick()
                }
            }
            .semantics { liveRegion = LiveRegionMode.Polite },
        enter = fadeIn(),
        exit = fadeOut()
    )
    {
        TooltipVisibilityContent(
            visibleStateId,
            onDismiss,
            text,
            containerColor,
            placement,
            offset,
            arrowPosition
        )
    }
}

// Appends a triangular arrow to the path: the tip sits along an edge of the given length,
// the base spans arrowWidth and lies at baseY, the tip is arrowHeight away from the base.
internal fun drawArrow(
    arrowPosition: ArrowPosition,
    arrowSize: Ref.FloatRef,
    offset: Ref.FloatRef,
    path: Path,
    edgeLength: Float,
    arrowWidth: Float,
    arrowHeight: Float,
    baseY: Float
)
{
    // With edgeLength 200 and arrowSize 10: START gives 20, END 180, CENTER 100, FIXED 197.5, and
    // SHIFT 200 minus offset.
    val arrowStartX = when ( arrowPosition )
    {
        ArrowPosition.START -> { arrowSize.element * 2 }

        ArrowPosition.END -> { edgeLength - arrowSize.element * 2 }

        ArrowPosition.CENTER -> { edgeLength / 2 }

        ArrowPosition.FIXED -> { edgeLength - arrowSize.element / 4 }

        ArrowPosition.SHIFT -> { edgeLength - offset.element }
    }


    // Centers the base on arrowStartX: at 100 with an arrowWidth of 24, the base runs from 88 to
    // 112.
    val arrowStart = arrowStartX - arrowWidth / 2
    val arrowEnd = arrowWidth + arrowStart


    path.moveTo(arrowStart, baseY)
    // The tip lies straight below or above the base center, arrowHeight away from baseY. The
    // contour is left open and is closed implicitly when the path is filled.
    path.lineTo(arrowStartX, arrowHeight + baseY)
    path.lineTo(arrowEnd, baseY)
}
