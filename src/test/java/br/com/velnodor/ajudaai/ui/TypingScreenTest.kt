package br.com.velnodor.ajudaai.ui

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import answerserver.AnswerServer
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule

/** Tests that start MainActivity on the typing screen, with the answer server's stand-in running. */
abstract class TypingScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    protected val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()

    @Before fun start() {
        AnswerServer.start()
        // A new user's three tickets, kept as the app keeps them for a user who is not signed in.
        runBlocking { app.appComponent.userDataStore.setUserTickets(3) }
    }

    protected fun onTypingScreen(block: (MainViewModel) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        lateinit var viewModel: MainViewModel
        scenario.onActivity { viewModel = it.mainViewModel }
        viewModel.setTickets(3)
        // The welcome card of a first start is put away, as the user does.
        val welcomeOk = hasText(app.getString(R.string.ok)) and hasAnySibling(hasText(app.getString(R.string.welcome_card_title)))
        if (compose.onAllNodes(welcomeOk).fetchSemanticsNodes().isNotEmpty()) compose.onNode(welcomeOk).performClick()
        compose.waitForIdle()
        block(viewModel)
    }
}
