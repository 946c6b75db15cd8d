package app.subscription

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.CoroutineScope

// One row per cropped image that is a bitmap.
internal fun LazyListScope.croppedImageItems(
    imageCropped: List<Any>,
    listState: LazyListState,
    sharedViewModel: MainViewModel,
    context: Context,
    coroutineScope: CoroutineScope
) {
    items(imageCropped) { image ->
        if (image is Bitmap) {
            Image(image.asImageBitmap(), contentDescription = null, modifier = Modifier.padding(8.dp))
        }
    }
}
