/*
 * Shows a captured bitmap scaled to fit the screen, with a rectangle on top that the user resizes
 * by dragging its four corner handles, and a row of buttons below to rotate the image either way
 * or to confirm the crop. The four edge states and the fitted display size are the shared state.
 * The image's layout callback resets them, the Canvas drag handler moves them, and the confirm
 * button reads them to map the rectangle back to bitmap pixels. Rotations and crops are computed
 * on a background dispatcher and handed to the caller's callbacks.
 */
package app.icons

import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.render.ActionChip
import app.ui.tooltip.ArrowPosition
import app.ui.tooltip.Placement
import app.ui.tooltip.tooltip
import app.media.TextSearchUtils.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import br.com.velnodor.ajudaai.R

/**
 * Crop screen for a single bitmap. Rotating sends a new bitmap through setImageCaptured and
 * toggles setShowLoadingResize around the work, while confirming sends the cropped bitmap through
 * onImageCropped.
 */
@Composable
fun CropScreen(
    bitmap: Bitmap?,
    setImageCaptured: (Bitmap) -> Unit,
    onImageCropped: (Bitmap) -> Unit,
    showCaptureOverlay: Boolean,
    onShowBallons: (Boolean) -> Unit,
    showBottomTooltip: Boolean,
    showLoadingOverlay: Boolean,
    setShowLoadingResize: (Boolean) -> Unit,
    onItemSelectedChanged: (Boolean) -> Unit,
    clearFocus: () -> Unit,
) {
    // With no bitmap, nothing is composed and none of the state below is remembered.
    if (bitmap == null) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Crop rectangle edges, in pixels of the displayed image
    val left = remember { mutableFloatStateOf(0f) }
    val top = remember { mutableFloatStateOf(0f) }
    val bottom = remember { mutableFloatStateOf(0f) }
    val right = remember { mutableFloatStateOf(0f) }
    // Displayed image size (x = width, y = height)
    val cropSize = remember { mutableStateOf(Offset(0f, 0f)) }
    // Fixed height of the bottom button row, so the image area takes all the remaining space
    // through its weight.
    val buttonAreaSize = 72.dp
    // The radius of each drawn handle, and part of the reach used to pick a corner when a drag
    // starts.
    val handleRadius = dpToPx(8f)
    val touchPadding = dpToPx(4f)
    val touchSlop = LocalViewConfiguration.current.touchSlop
    // Smallest gap allowed between opposite edges while dragging, so the rectangle can never
    // collapse or turn inside out.
    val minCropSize = dpToPx(8f)
    val gridColor = MaterialTheme.colorScheme.primaryContainer
    // Index of the corner being dragged, -1 when none
    val dragState = remember { mutableIntStateOf(-1) }
    val dragStart = remember { mutableStateOf<Offset?>(null) }
    val previewBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Four corner objects whose centers are rewritten in place by updateCorners. The Canvas still
    // redraws because its draw block reads the edge states.
    val corners = remember { listOf(Circle(0), Circle(1), Circle(2), Circle(3)) }
    // Keyed on the bitmap, so a rotated bitmap passed back in by the caller replaces the preview.
    LaunchedEffect(bitmap) {
        previewBitmap.value = bitmap
    }
    // Runs once when the screen enters composition: it reports no selected item and clears focus.
    LaunchedEffect(Unit) {
        onItemSelectedChanged(false)
        clearFocus()
    }
    // When the screen leaves composition, the balloons are turned off if the bottom tooltip flag
    // was set.
    DisposableEffect(Unit) {
        onDispose {
            if (showBottomTooltip) onShowBallons(false)
        }
    }
    if (showCaptureOverlay) {
        ActionChip(stringResource(R.string.row_actionButton_contourCrop), 0f, 0f, 0f, 0f, 0f)
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(1f)
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                if (showBottomTooltip) {
                    tooltip(
                        stringResource(R.string.text_complexActionRow_tooltip),
                        Modifier.align(Alignment.BottomCenter),
                        placement = Placement.BOTTOM,
                        arrowPosition = ArrowPosition.FIXED,
                    )
                }
                // The preview is null on the first frame until the LaunchedEffect above copies the
                // bitmap in, so the image and its layout callback only appear from the next frame.
                val preview = previewBitmap.value
                if (preview != null) {
                    Image(
                        bitmap = preview.asImageBitmap(),
                        contentDescription = stringResource(R.string.editText_placeholder_userName),
                        modifier = Modifier
                            .fillMaxSize()
                            .onGloballyPositioned { coordinates ->
                                // Size of the bitmap once fitted into the available space
                                val scale = minOf(
                                    coordinates.size.width / bitmap.width.toFloat(),
                                    coordinates.size.height / bitmap.height.toFloat(),
                                )
                                // Example: a 1080x1920 box and a 4000x3000 bitmap give scale
                                // min(0.27, 0.64) = 0.27, so the image is shown at 1080x810.
                                val width = bitmap.width * scale
                                val height = bitmap.height * scale
                                // The crop resets to the full displayed image when that size
                                // changes; a relayout at the same size keeps the dragged edges.
                                if (cropSize.value == Offset(width, height)) return@onGloballyPositioned
                                cropSize.value = Offset(width, height)
                                // Resetting selects the whole displayed image. After a 90 degree
                                // rotation the fitted size usually changes and the crop resets,
                                // but a square bitmap keeps its size and therefore keeps its
                                // edges.
                                setCropLeft(left, 0f)
                                setCropTop(top, 0f)
                                setCropBottom(bottom, height)
                                setCropRight(right, width)
                                updateCorners(corners, left, top, bottom, right)
                            },
                        contentScale = ContentScale.Fit,
                    )
                }
                // Sized to exactly the fitted image. Since the Box and ContentScale.Fit both
                // center the content, the Canvas origin lines up with the image's top-left corner,
                // and the edge values share its coordinates.
                Canvas(
                    modifier = Modifier
                        .width(with(LocalDensity.current) { cropSize.value.x.toInt().toDp() })
                        .height(with(LocalDensity.current) { cropSize.value.y.toInt().toDp() })
                        .pointerInput(Unit) {
                            // A drag grabs the first corner within handleRadius + touchPadding +
                            // touchSlop, past which a drag starts. At the minimum crop size the handles
                            // overlap, so the lower index wins. If no corner is in reach, the
                            // index is -1 and the drag changes nothing.
                            detectDragGestures(
                                onDragStart = { offset ->
                                    dragState.intValue = corners.indexOfFirst { corner ->
                                        (corner.center - offset).getDistance() <= handleRadius + touchPadding + touchSlop
                                    }
                                    dragStart.value = offset
                                },
                                onDragEnd = {
                                    dragState.intValue = -1
                                    dragStart.value = null
                                },
                                onDrag = { change, dragAmount ->
                                    change.consume()
                                    val size = cropSize.value
                                    val index = dragState.intValue
                                    if (index == 0 || index == 1) {
                                        // Corners 0 and 1 own the left edge. It is clamped between
                                        // 0 and right - minCropSize. Example: with right at 120
                                        // and minCropSize at 20, dragging left from 90 by +50
                                        // stops it at 100.
                                        setCropLeft(left, maxOf(0f, minOf(left.floatValue + dragAmount.x, right.floatValue - minCropSize)))
                                    }
                                    if (index == 2 || index == 3) {
                                        // Corners 2 and 3 own the right edge. It is clamped
                                        // between left + minCropSize and the displayed width, so
                                        // it cannot pass the image or the left edge.
                                        setCropRight(right, minOf(size.x, maxOf(right.floatValue + dragAmount.x, left.floatValue + minCropSize)))
                                    }
                                    if (index == 0 || index == 3) {
                                        // Corners 0 and 3 own the top edge, clamped the same way
                                        // against 0 and bottom - minCropSize.
                                        setCropTop(top, maxOf(0f, minOf(top.floatValue + dragAmount.y, bottom.floatValue - minCropSize)))
                                    }
                                    if (index == 1 || index == 2) {
                                        // Corners 1 and 2 own the bottom edge, clamped between top
                                        // + minCropSize and the displayed height.
                                        setCropBottom(bottom, minOf(size.y, maxOf(bottom.floatValue + dragAmount.y, top.floatValue + minCropSize)))
                                    }
                                    updateCorners(corners, left, top, bottom, right)
                                },
                            )
                        }
                ) {
                    // The rectangle outline is drawn at a quarter of the handle radius, so the
                    // handles stand out over the edges.
                    drawRect(
                        color = gridColor,
                        topLeft = Offset(left.floatValue, top.floatValue),
                        size = Size(right.floatValue - left.floatValue, bottom.floatValue - top.floatValue),
                        style = Stroke(width = handleRadius / 4),
                    )
                    // Handles are drawn after the outline, so they sit on top of it at each
                    // corner.
                    corners.forEach { corner ->
                        drawCircle(color = gridColor, radius = handleRadius, center = corner.center)
                    }
                }
                if (showLoadingOverlay) {
                    ActionChip(stringResource(R.string.row_actionButton_removeUnmatchedNodes), 0f, 0f, 0f, 0f, 0f)
                }
            }
        }
        Column(modifier = Modifier.fillMaxWidth().height(buttonAreaSize)) {
            Row {
                Spacer(modifier = Modifier.weight(1f))
                Button(
                    onClick = {
                        scope.launch {
                            setShowLoadingResize(true)
                            val rotated = withContext(Dispatchers.Default) {
                                // The matrix rotates by -90 degrees and createBitmap returns a new
                                // bitmap with width and height swapped. This runs on
                                // Dispatchers.Default so the main thread stays responsive while
                                // the loading flag is shown.
                                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(-90f) }, true)
                            }
                            // The original bitmap is rotated, not the crop, so any dragged
                            // rectangle is dropped once the new size lays out.
                            setImageCaptured(rotated)
                            // The loading flag is cleared only on the success path, after the new
                            // bitmap has been handed over.
                            setShowLoadingResize(false)
                        }
                    },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .semantics { contentDescription = context.getString(R.string.rotate_left) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
                Button(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                    modifier = Modifier.semantics { contentDescription = context.getString(R.string.rotate_right) },
                    onClick = {
                        scope.launch {
                            setShowLoadingResize(true)
                            val rotated = withContext(Dispatchers.Default) {
                                // Same as the left rotation but with +90 degrees.
                                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)
                            }
                            setImageCaptured(rotated)
                            setShowLoadingResize(false)
                        }
                    },
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
                Button(
                    onClick = {
                        if (!showCaptureOverlay) {
                            scope.launch {
                                try {
                                    // Map the crop rectangle from display pixels back to bitmap pixels
                                    val size = cropSize.value
                                    // Display-to-bitmap ratio per axis. Example: a 4000x3000
                                    // bitmap shown at 400x300 gives scaleX = scaleY = 10, so left
                                    // 50 and right 250 become x = 500 and width = 2000.
                                    val scaleX = bitmap.width / size.x
                                    val scaleY = bitmap.height / size.y
                                    // Truncating and clamping keep the origin inside the bitmap,
                                    // even when float rounding pushes an edge a little past the
                                    // last pixel.
                                    val x = (left.floatValue * scaleX).toInt().coerceIn(0, bitmap.width - 1)
                                    val y = (top.floatValue * scaleY).toInt().coerceIn(0, bitmap.height - 1)
                                    // The width is clamped to at least 1 and at most the pixels
                                    // left after x, so x + width never goes past the bitmap's
                                    // width, which createBitmap would reject.
                                    val width = ((right.floatValue - left.floatValue) * scaleX).toInt().coerceIn(1, bitmap.width - x)
                                    val height = ((bottom.floatValue - top.floatValue) * scaleY).toInt().coerceIn(1, bitmap.height - y)
                                    val cropped = withContext(Dispatchers.Default) {
                                        // createBitmap copies just the selected region and throws
                                        // IllegalArgumentException for a rectangle outside the
                                        // source, which the catch below turns into a toast.
                                        Bitmap.createBitmap(bitmap, x, y, width, height)
                                    }
                                    onImageCropped(cropped)
                                } catch (e: IllegalArgumentException) {
                                    // The exception message is shown to the user, and
                                    // onImageCropped is not called.
                                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .widthIn(min = 160.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                ) {
                    // Confirm button, labelled for accessibility through its icon's content
                    // description.
                    Icon(Icons.Default.Check, contentDescription = stringResource(R.string.crop_confirm))
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Plain writes to the given state, with no clamping. Callers pass values that are already clamped,
 * as the drag handler does, or the full-image bounds.
 */
fun setCropLeft(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

fun setCropTop(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

fun setCropRight(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

fun setCropBottom(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

// Corners in order: top-left, bottom-left, bottom-right, top-right
fun updateCorners(corners: List<Circle>, left: MutableFloatState, top: MutableFloatState, bottom: MutableFloatState, right: MutableFloatState) {
    // Each corner takes its x from the left or right edge and its y from the top or bottom edge.
    // This matches the drag handler, where index 0 moves left and top and index 2 moves right and
    // bottom.
    corners[0].center = Offset(left.floatValue, top.floatValue)
    corners[1].center = Offset(left.floatValue, bottom.floatValue)
    corners[2].center = Offset(right.floatValue, bottom.floatValue)
    corners[3].center = Offset(right.floatValue, top.floatValue)
}
