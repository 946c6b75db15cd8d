package app.subscription

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Chat bubble content showing [bitmap]; landscape images fill the width, others the height.
 * Tapping the image runs [ImageClickAction].
 */
fun ChatBubbleImage(
    onTap: (Any?) -> Unit,
    onLongPress: (Any?) -> Unit,
    bitmap: Bitmap
): @Composable Any.() -> Unit = {
    val imageBitmap = bitmap.asImageBitmap()
    val contentScale = if (bitmap.width > bitmap.height) ContentScale.FillWidth else ContentScale.FillHeight
    val imageModifier = Modifier
        .padding(8.dp)
        .fillMaxSize()
        .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp, bottomEnd = 0.dp, bottomStart = 30.dp))
    val onClick = remember(onTap, onLongPress, bitmap) { ImageClickAction(onTap, onLongPress, bitmap) }
    Image(
        bitmap = imageBitmap,
        contentDescription = null,
        modifier = imageModifier.clickable(onClick = onClick),
        contentScale = contentScale
    )
}
