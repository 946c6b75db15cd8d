// Stand-in for ML Kit's TextRecognition. ML Kit's recogniser is native code built for Android devices and
// doesn't load in the JVM that hosts the app here, so this client hands the image to Debian's tesseract-ocr
// (with its Portuguese and English data) and reads back the text it prints.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

object TextRecognition {
    private val worker = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = object : TextRecognizer {
        override fun process(image: InputImage): Task<Text> {
            val upright = image.bitmap.upright(image.rotationDegrees)
            return Tasks.call(worker) { Text(tesseract(upright, options.languages)) }
        }
    }

    // The image turned by the rotation that InputImage was given, so that its text stands upright.
    private fun Bitmap.upright(rotationDegrees: Int): Bitmap =
        if (rotationDegrees == 0) this
        else Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true)

    // Writes the image as a binary PPM file (no image codec needed) and reads back tesseract's text, without
    // its empty lines.
    private fun tesseract(bitmap: Bitmap, languages: String): String {
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val file = File.createTempFile("ocr", ".ppm")
        try {
            file.outputStream().buffered().use { out ->
                out.write("P6\n${bitmap.width} ${bitmap.height}\n255\n".toByteArray())
                for (pixel in pixels) {
                    // Transparent pixels count as white paper.
                    val alpha = pixel ushr 24
                    for (shift in intArrayOf(16, 8, 0)) {
                        val channel = (pixel shr shift) and 0xff
                        out.write((channel * alpha + 255 * (255 - alpha)) / 255)
                    }
                }
            }
            val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", languages)
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                // One thread: tesseract's OpenMP threads otherwise spin against the busy JVM's.
                .apply { environment()["OMP_THREAD_LIMIT"] = "1" }
                .start()
            val output = process.inputStream.bufferedReader().readText()
            if (process.waitFor() != 0) throw IOException("tesseract failed")
            return output.lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
        } finally {
            file.delete()
        }
    }
}
