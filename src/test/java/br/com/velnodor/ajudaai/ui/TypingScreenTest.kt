package br.com.velnodor.ajudaai.ui

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.NewUser
import app.onMainActivity
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import org.junit.Rule

/** Tests that start MainActivity on the typing screen as a new user, with the answer server's stand-in running. */
abstract class TypingScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule val user = NewUser()

    protected val app = user.app

    protected fun onTypingScreen(block: (MainViewModel) -> Unit) = compose.onMainActivity { viewModel ->
        // The welcome card of a first start is put away, as the user does.
        val welcomeOk = hasText(app.getString(R.string.ok)) and hasAnySibling(hasText(app.getString(R.string.welcome_card_title)))
        if (compose.onAllNodes(welcomeOk).fetchSemanticsNodes().isNotEmpty()) compose.onNode(welcomeOk).performClick()
        compose.waitForIdle()
        block(viewModel)
    }
}
