package keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import request.Options
import util.BitmapDefaults

class PreferencesHolder : KeyProvider<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Only android.resource URIs get a suffix. The night-mode bits are appended, for example
        // "-32" for night and "-16" for day, so the two variants are cached apart.
        return if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString()
        } else {
            val bitmapConfig: Bitmap.Config = BitmapDefaults.DEFAULT_CONFIG
            // Include the night mode bits from the configuration so resources under `drawable-night`
            // take effect.
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        }
    }
}
