/*
 * Full-screen viewer for the bitmap held in the shared currentBitmap state, with pinch-to-zoom and
 * drag. Scale and offsets live in remembered float states. The gesture detector on the outer Box
 * writes them, and the Image modifiers read them, so each gesture frame redraws the image. Back
 * press and a tap are both handed to the view model (hideBitmap and onBitmapClick); nothing here
 * closes the viewer locally. When the state holds null, the Box still fills the screen and takes
 * gestures, but it draws nothing.
 */
package app.main

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import kotlin.math.roundToInt

@Composable
private fun AnimatedVisibilityScope.AnimatedBitmapContent(
    viewModel: MainViewModel,
    currentBitmap: MutableState<Bitmap?>
) {
    // Starts at 1 for no zoom. Each gesture's zoom factor multiplies in, so pinches of 1.5 and
    // then 2 leave a scale of 3.
    val scale = remember { mutableFloatStateOf(1f) }
    // Offsets are summed pan deltas in pixels. For example, pans of 10 and then -4 on x leave
    // offsetX at 6.
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }

    // Enabled unconditionally, so while this content is composed, back goes to hideBitmap instead
    // of the default back handling.
    BackHandler(enabled = true) { viewModel.hideBitmap() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Pinch to zoom and drag to move the bitmap
                detectTransformGestures { _, pan, zoom, _ ->
                    scale.floatValue *= zoom
                    // Pan is added without any bound, so the image can be dragged fully off
                    // screen.
                    offsetX.floatValue += pan.x
                    offsetY.floatValue += pan.y
                }
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { viewModel.onBitmapClick() }
    ) {
        // Re-reads the state on each recomposition, so a new bitmap set by the view model replaces
        // the shown one but keeps the current zoom and offset.
        currentBitmap.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .scale(scale.floatValue)
                    .offset {
                        // The offset lambda runs at layout time and rounds to whole pixels, so
                        // 12.6 becomes 13 and -2.5 becomes -3.
                        IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt())
                    }
                    .padding(16.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
