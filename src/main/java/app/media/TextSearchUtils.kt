/*
 * Text helpers for a Compose UI. They match a query without regard to case or accents and turn the
 * matches into bold coloured spans. They use regex heuristics to detect LaTeX-style maths or
 * Markdown syntax. They also convert dp to pixels and scale bitmaps off the calling thread.
 */
package app.media

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import java.text.Normalizer
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TextSearchUtils {

    @Composable
    fun dpToPx(dp: Float): Float {
        val density = LocalDensity.current
        return with(density) { dp.dp.toPx() }
    }

    fun highlightMatches(texto:String,color:Color,query: String): AnnotatedString{
        val build = AnnotatedString.Builder()

        val style = SpanStyle(color = color, fontWeight = FontWeight.Bold)

        try {
            val matches = findMatches(texto,query)
            build.append(texto)
            matches.forEach { start ->
                if (start + query.length <= texto.length) {
                    try {
                        build.addStyle(style, start, start + query.length)
                    }catch (_:Exception){

                    }
                }
            }
        }catch (_:Exception){

        }

        return build.toAnnotatedString()

    }

    // Case- and accent-insensitive search; returns the start index of every match.
    fun findMatches(text: String?, pat: String): List<Int> {
        val normalizedQuery = Normalizer.normalize(pat, Normalizer.Form.NFD)
        val query2 = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(normalizedQuery).replaceAll("")

        // Null text is searched as empty, so it yields no matches for a non-empty query.
        val normalizedText = Normalizer.normalize(text ?: "", Normalizer.Form.NFD)

        val text2 = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(normalizedText).replaceAll("")

        // LITERAL makes characters such as '.' or '(' in the query match themselves; for example,
        // query "cafe" in "Café" finds index 0 once both are stripped of accents.
        val queryRegex = Pattern.compile(query2, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE or Pattern.LITERAL)

        val queryMatcher = queryRegex.matcher(text2)

        val indices = mutableListOf<Int>()
        while (queryMatcher.find()) indices.add(queryMatcher.start())

        return indices
    }

    fun containsMath(text: String): Boolean {
        val blockLatexRegex = Pattern.compile("\\$\\$.*?\\$\\$|\\\\\\[.*?\\\\\\]")
        // Without DOTALL each delimiter pair must sit on one line, and plain prose like "$5 or $6"
        // also counts as inline maths.
        val inlineLatexRegex = Pattern.compile("\\$.*?\\$|\\\\\\(.*?\\\\\\)")
        val commandRegex = Pattern.compile("\\\\[a-zA-Z]+\\s*\\{.*?\\}")

        return blockLatexRegex.matcher(text).find() ||
                inlineLatexRegex.matcher(text).find() ||
                commandRegex.matcher(text).find()
    }

    fun containsMarkdown(text: String): Boolean {
        val headersRegex = Pattern.compile("^#{1,6}\\s.*", Pattern.MULTILINE)
        val boldRegex = Pattern.compile("\\*\\*.*?\\*\\*|__.*?__")
        // Any two underscores on a line match, so an identifier like snake_case_name makes the
        // whole check return true.
        val italicRegex = Pattern.compile("\\*.*?\\*|_.*?_")
        val listRegex = Pattern.compile("^\\s*[-*+]\\s.*", Pattern.MULTILINE)
        val numberedListRegex = Pattern.compile("^\\s*\\d+\\.\\s.*", Pattern.MULTILINE)
        val linkRegex = Pattern.compile("\\[.*?\\]\\(.*?\\)")
        val blockCodeRegex = Pattern.compile("```.*?```|~~~.*?~~~", Pattern.DOTALL)
        val inlineCodeRegex = Pattern.compile("`.*?`")

        return headersRegex.matcher(text).find() ||
                boldRegex.matcher(text).find() ||
                italicRegex.matcher(text).find() ||
                listRegex.matcher(text).find() ||
                numberedListRegex.matcher(text).find() ||
                linkRegex.matcher(text).find() ||
                blockCodeRegex.matcher(text).find() ||
                inlineCodeRegex.matcher(text).find()
    }

    suspend fun resizeBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Scaling runs on the Default dispatcher with bilinear filtering, which keeps this work
        // off the caller's thread.
        return withContext(Dispatchers.Default) {
            Bitmap.createScaledBitmap(bitmap,newWidth,newHeight,true)
        }
    }

}
