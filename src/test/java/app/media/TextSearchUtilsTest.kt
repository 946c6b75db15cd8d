package app.media

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

/** The history search: matches ignore case and accents, and the match is what gets highlighted. */
class TextSearchUtilsTest {

    @Test fun findsMatchesIgnoringCaseAndAccents() {
        assertEquals(listOf(0, 16), TextSearchUtils.findMatches("Café com leite, cafe sem açúcar", "CAFÉ"))
        assertEquals(listOf(25), TextSearchUtils.findMatches("Café com leite, cafe sem açúcar", "acucar"))
        // The query is plain text, not a pattern.
        assertEquals(listOf(3), TextSearchUtils.findMatches("2+2=4 (sim)", "=4 (s"))
        assertEquals(emptyList<Int>(), TextSearchUtils.findMatches(null, "x"))
    }

    @Test fun highlightsEachMatchOfTheOriginalText() {
        val text = TextSearchUtils.highlightMatches("Você e voce", Color.Red, "voce")
        assertEquals("Você e voce", text.text)
        assertEquals(listOf(0 to 4, 7 to 11), text.spanStyles.map { it.start to it.end })
    }
}
