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

/** Remote config: the suggestion of the device's language, set on the stand-in's server, shows on the typing screen. */
@RunWith(RobolectricTestRunner::class)
class SuggestionCardTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val locale = Locale.getDefault()

    @After fun restore() {
        FirebaseRemoteConfig.setServerValue("sugestao_pt", "null")
        Locale.setDefault(locale)
    }

    @Test fun suggestionFromRemoteConfigShows() {
        Locale.setDefault(Locale("pt", "BR"))
        FirebaseRemoteConfig.setServerValue("sugestao_pt", "Como se calcula a área de um círculo?")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5_000) {
                compose.onAllNodesWithText("Como se calcula a área de um círculo?").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("Como se calcula a área de um círculo?").assertExists()
        }
    }
}
