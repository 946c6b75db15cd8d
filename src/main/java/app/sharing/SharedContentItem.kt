package app.sharing

import android.graphics.Bitmap
import app.content.SharedContent

/** What another app shared into this one: a text or an image, as its type says. */
data class SharedContentItem(
    val type: SharedContent,
    val text: String? = null,
    val bitmap: Bitmap? = null
) {
    /** The form the Java handlers call: the last argument marks which values were left out. */
    constructor(type: SharedContent, text: String?, bitmap: Bitmap?, defaults: Int) : this(type, text, bitmap)
}
