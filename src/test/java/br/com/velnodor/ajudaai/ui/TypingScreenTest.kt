package br.com.velnodor.ajudaai.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.NewUser
import app.onMainActivity
import app.viewmodel2.MainViewModel
import org.junit.Rule

/** Tests that start MainActivity on the typing screen as a new user, with the answer server's stand-in running. */
abstract class TypingScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule val user = NewUser()

    protected val app = user.app

    protected fun onTypingScreen(block: (MainViewModel) -> Unit) = compose.onMainActivity(block = block)
}
