package br.com.velnodor.ajudaai.ui

import app.acceptWelcome
import app.questionField
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import answerserver.AnswerServer
import br.com.velnodor.ajudaai.R
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host as the README's start command does: starts the answer server's stand-in,
 * launches MainActivity under Robolectric, prints what the screen shows and writes a screenshot
 * to target/start-screen.png. With -Dquestion=..., it first types that question, sends it and waits
 * for the answer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        AnswerServer.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            System.getProperty("question")?.let { question -> it.onActivity { activity -> ask(activity, question) } }
            println(compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
            it.onActivity { activity ->
                val view = activity.window.decorView
                val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(image))
                File("target/start-screen.png").outputStream().use { out -> image.compress(Bitmap.CompressFormat.PNG, 100, out) }
            }
            println("Screenshot: target/start-screen.png")
        }
    }

    // The question waits for the first start's three tickets, and the welcome is put away first.
    private fun ask(activity: MainActivity, question: String) {
        val viewModel = activity.mainViewModel
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            viewModel.mainStateFlow.value.hasTickets
        }
        compose.acceptWelcome()
        compose.onNode(questionField()).performTextInput(question)
        compose.onNodeWithContentDescription(activity.getString(R.string.submit)).performClick()
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            viewModel.mainStateFlow.value.isAnswering && viewModel.loadJob?.isCompleted == true
        }
        println("Answer: " + viewModel.historicoState.value.resposta)
    }
}
