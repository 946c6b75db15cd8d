package app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import answerserver.AnswerServer
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * A new user of the typing screen: the answer server's stand-in runs, and the app starts as a new install, an
 * anonymous user with nothing stored yet, who gets the first start's three tickets. Afterwards the preferences are
 * forgotten: their store outlives a test, and the app reads them back at its start.
 */
class NewUser : ExternalResource() {
    val app: AjudaAiApplication = ApplicationProvider.getApplicationContext()

    override fun before() {
        AnswerServer.start()
        Firebase.auth.signOut()
        Firebase.auth.signInAnonymously()
        runBlocking { app.appComponent.userDataStore.resetPreferenceB() }
    }

    override fun after() = runBlocking { app.appComponent.userDataStore.resetPreferenceB() }
}

/**
 * Starts MainActivity and runs [block] with its view model once the typing screen shows the user's tickets and the
 * welcome is put away (unless [welcome] keeps it).
 */
fun ComposeTestRule.onMainActivity(welcome: Boolean = false, block: (MainViewModel) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
    lateinit var viewModel: MainViewModel
    scenario.onActivity { viewModel = it.mainViewModel }
    waitUntil(30_000) { idle(50); viewModel.mainStateFlow.value.hasTickets }
    if (!welcome) acceptWelcome()
    waitForIdle()
    block(viewModel)
}

/**
 * Puts away the welcome of a first start, the about dialog over the whole screen, through its OK as the user does;
 * it shows until then.
 */
fun ComposeTestRule.acceptWelcome() {
    val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
    if (runBlocking { app.appComponent.userDataStore.showWelcomeFlow.first() } == false) return
    val ok = welcome(app.getString(R.string.button_ok))
    waitUntil(15_000) { idle(50); onAllNodes(ok).fetchSemanticsNodes().isNotEmpty() }
    onNode(ok).performClick()
    waitUntil(15_000) { idle(50); onAllNodes(ok).fetchSemanticsNodes().isEmpty() }
}

/** A node of the welcome (the about dialog) with [text]. */
fun welcome(text: String) = hasText(text, substring = true) and
    hasAnyAncestor(hasContentDescription(ApplicationProvider.getApplicationContext<Context>().getString(R.string.dialog_description)))

/** The app bar's ticket count showing [count]. */
fun ticketsShown(count: Int) = hasContentDescription(
    ApplicationProvider.getApplicationContext<Context>().getString(R.string.credits_count_description)
) and hasText(count.toString())

/** Lets the main looper run for [millis]. */
fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Waits until the answer being streamed has ended. */
fun ComposeTestRule.waitForTheAnswer(viewModel: MainViewModel) = waitUntil(30_000) { idle(); viewModel.loadJob?.isCompleted == true }
