/*
 * Checks the typing screen on its own. A plain ComponentActivity, built by Robolectric, hosts
 * PromptScreen around a view model from mainViewModel(). The compose rule creates no activity
 * itself; it only finds nodes in that content. Text goes in through the node matched by
 * questionField(), and the assertions read back the hint, the typed text and the length warning.
 */
package app.subscription

import app.questionField
import app.viewmodel2.mainViewModel
import androidx.compose.material3.MaterialTheme
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The typing screen: the question field's hint, typed text, the warning past 500 characters. */
@RunWith(RobolectricTestRunner::class)
class PromptScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun typesAQuestion() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()
        // setup() takes the activity through its start-up lifecycle before setContent, so the
        // composition is live when the rule's first lookup runs.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MaterialTheme { PromptScreen(viewModel) } }

        compose.onNodeWithText("Digite sua pergunta aqui…").assertExists()
        compose.onNode(questionField()).performTextInput("Quanto é 2 + 2?")
        compose.onNodeWithText("Quanto é 2 + 2?").assertExists()
        // Input is appended to what is already there: the 15 characters of the question plus 490
        // make 505, past the 500 limit, and the warning shows that total.
        compose.onNode(questionField()).performTextInput("x".repeat(490))
        compose.onNodeWithText("Limite de 500 caracteres excedido (505)").assertExists()
    }
}
