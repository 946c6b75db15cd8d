/*
 * Puts values under the _pt remote config keys and sets Brazilian Portuguese as the default
 * locale. It then launches MainActivity, waits for the suggestion text, and checks that the
 * curiosity text shows as well. After each test restore() sets both keys back to the string "null"
 * and restores the locale, so no other test sees either change.
 */
package app.subscription

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import br.com.velnodor.ajudaai.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote config: the suggestion and the curiosity of the device's language, set on the stand-in's server, show on the typing screen. */
@RunWith(RobolectricTestRunner::class)
class SuggestionCardTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * This is captured when the test instance is built, before the test changes the default, so
     * restore() can put it back.
     */
    private val locale = Locale.getDefault()

    @After fun restore() {
        FirebaseRemoteConfig.setServerValue("sugestao_pt", "null")
        FirebaseRemoteConfig.setServerValue("curiosidade_pt", "null")
        Locale.setDefault(locale)
    }

    @Test fun suggestionFromRemoteConfigShows() {
        // The locale is set before the launch so the app starts in Portuguese, the language whose
        // keys carry the _pt suffix.
        Locale.setDefault(Locale("pt", "BR"))
        FirebaseRemoteConfig.setServerValue("sugestao_pt", "Como se calcula a área de um círculo?")
        FirebaseRemoteConfig.setServerValue("curiosidade_pt", "O polvo tem três corações.")
        ActivityScenario.launch(MainActivity::class.java).use {
            // The value arrives after the screen first draws, so the test polls until some node
            // has the text; a plain onNodeWithText check would fail at once.
            compose.waitUntil(20_000) {
                compose.onAllNodesWithText("Como se calcula a área de um círculo?").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("Como se calcula a área de um círculo?").assertExists()
            compose.onNodeWithText("O polvo tem três corações.").assertExists()
        }
    }
}
