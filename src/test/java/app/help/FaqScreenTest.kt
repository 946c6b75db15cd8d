/*
 * Checks the help screen's search. Before typing, the first question shows. After CANCEL is typed
 * into the screen's text field, question 12 remains and question 1 is gone.
 */
package app.help

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.viewmodel2.AuthViewModel
import app.viewmodel2.mainViewModel
import app.withTestActivity
import br.com.velnodor.ajudaai.R
import android.content.Context
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Help: a search narrows the list to the questions whose question or answer holds the word. */
@RunWith(RobolectricTestRunner::class)
class FaqScreenTest {
    val composeRule = createComposeRule()

    /**
     * The chain registers ComponentActivity and turns off the credential service before the
     * compose rule starts.
     */
    @get:Rule val rules: RuleChain = withTestActivity(composeRule)

    @Test fun searchNarrowsTheList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        composeRule.setContent { FaqScreen(mainViewModel(), AuthViewModel()) }
        composeRule.onNodeWithText(context.getString(R.string.help_q1)).assertExists()

        // onNode fails unless exactly one node matches, so the screen must have a single editable
        // field.
        composeRule.onNode(hasSetTextAction()).performTextInput("CANCEL")

        composeRule.onNodeWithText(context.getString(R.string.help_q12)).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.help_q1)).assertDoesNotExist()
    }
}
