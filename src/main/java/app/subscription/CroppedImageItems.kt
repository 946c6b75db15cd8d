/*
 * Adds one lazy-list item per entry of imageCropped. Only Bitmap entries draw anything: each is a
 * 120 dp image with a close button that asks the view model to remove that bitmap.
 */
package app.subscription

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.CoroutineScope

// One row per image of the question, with the button that takes it off.
internal fun LazyListScope.croppedImageItems(
    imageCropped: List<Any>,
    listState: LazyListState,
    sharedViewModel: MainViewModel,
    context: Context,
    coroutineScope: CoroutineScope
) {
    // Entries that are not a Bitmap still take an item slot but render nothing; items are keyed by
    // position.
    items(imageCropped) { image ->
        if (image is Bitmap) {
            // The Box lets the close button overlay the image's top-end corner.
            Box(modifier = Modifier.padding(8.dp)) {
                // The height is fixed at 120 dp, so every image row has the same height.
                Image(
                    image.asImageBitmap(),
                    contentDescription = stringResource(R.string.editText_placeholder_userName),
                    modifier = Modifier.height(120.dp)
                )
                // The click passes this exact Bitmap to removeImage; this function never changes
                // imageCropped itself.
                IconButton(onClick = { sharedViewModel.removeImage(image) }, modifier = Modifier.align(Alignment.TopEnd)) {
                    // The icon has its own content description, so screen readers announce the
                    // button's purpose.
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.remove_icon_description))
                }
            }
        }
    }
}
