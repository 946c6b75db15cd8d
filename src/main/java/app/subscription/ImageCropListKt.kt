/*
 * Shows the cropped images as a scrollable list inside a rounded box whose bottom-right corner
 * stays square. The composable only builds the container and remembers the context, coroutine
 * scope and list state, then hands them with the image list to croppedImageItems, which emits the
 * rows.
 */
package app.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel

/**
 * Rounded box holding a lazy list of the cropped images.
 */
@Composable
internal fun ImageCropList(
    modifier: Modifier,
    sharedViewModel: MainViewModel,
    imageCropped: List<Any>
) {
    // The scope and list state are remembered across recompositions, so croppedImageItems gets the
    // same scope and scroll position each time.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(30.dp, 30.dp, 0.dp, 30.dp))
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Caps the list at 1200 dp; taller content scrolls inside the column.
        LazyColumn(
            modifier = Modifier
                .heightIn(max = 1200.dp)
                .padding(top = 8.dp),
            state = listState
        ) {
            croppedImageItems(imageCropped, listState, sharedViewModel, context, coroutineScope)
        }
    }
}
