/*
 * Marks the camera as open, decodes the image at the URI on the IO dispatcher, and passes the
 * bitmap to the view model for scanning; a null decode scans nothing.
 */
package app.camera

import android.content.Context
import android.net.Uri
import app.media.LoadBitmapFromUri
import app.viewmodel2.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBitmapCoroutine(
    viewModel: MainViewModel,
    context: Context,
    imageUri: Uri
) {
    viewModel.setCameraOpen(true)

    withContext(Dispatchers.IO) {
        LoadBitmapFromUri(context, imageUri)
    }?.also { bmp ->
        viewModel.scanImage(bmp)
    }
}
