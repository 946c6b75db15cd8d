package app.ui.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The balloon's side and its arrow's place, under the names the saved prompts' list uses.
typealias TooltipPosition = Placement
typealias TooltipAlignment = ArrowPosition

/** A tooltip balloon that only its close button or a tap dismisses. */
@Composable
fun TooltipBalloon(
    text: String,
    modifier: Modifier,
    onDismiss: () -> Unit,
    position: TooltipPosition,
    alignment: TooltipAlignment
) = tooltip(text = text, modifier = modifier, onDismiss = onDismiss, placement = position, arrowPosition = alignment)
