/*
 * Decodes a captured frame into a bitmap off the main thread, then hands it to onPhotoTaken and
 * logs success, or reports the localized image error through onError and logs failure when
 * decoding gives null.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import app.media.ProxyBitmapDecoder
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import br.com.velnodor.ajudaai.R

suspend fun takePhotoCoroutine(
    imageCapture: ImageProxy, onPhotoTaken: (Bitmap) -> Unit,
    analytics: FirebaseAnalytics, onError: ScreenLambda, context: Context
) {
    val bitmapReady = withContext(Dispatchers.IO) {
        ProxyBitmapDecoder(imageCapture).decode()
    }

    bitmapReady?.also { onPhotoTaken(it) }?.also {
        analytics.logEvent("take_photo", null)
    } ?: run {
        onError.invoke(context.getString(R.string.error_getting_image_ram))
        analytics.logEvent("error_taking_photo_ram", null)
    }

    // The proxy is closed on both paths once decoding is done; an ImageProxy left open keeps its
    // buffer and can stall later captures.
    imageCapture.close()
}
