package app.gpt

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * The question's content in the user message: its text alone, or, with images, a text part
 * followed by one part per image, a JPEG data URL (the chat API's form for images).
 */
fun questionContent(question: String, images: List<Bitmap>): Any =
    if (images.isEmpty()) {
        question
    } else {
        listOf(mapOf("type" to "text", "text" to question)) + images.map { image ->
            mapOf("type" to "image_url", "image_url" to mapOf("url" to "data:image/jpeg;base64," + Base64.encodeToString(image.jpegBytes(), Base64.NO_WRAP)))
        }
    }

/** The image as JPEG bytes, as the question sends it and the history stores it. */
fun Bitmap.jpegBytes(): ByteArray = ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
