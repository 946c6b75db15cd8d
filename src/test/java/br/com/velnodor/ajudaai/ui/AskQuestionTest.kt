/*
 * Sends questions from the typing screen that TypingScreenTest's onTypingScreen sets up. It checks
 * the streamed answer, tickets, history, analytics events, and the refusal of empty or over-long
 * input. Each wait advances Robolectric's main looper clock in small steps and then tests a view
 * model field, because the answer arrives in pieces over time. AnswerServer.requests counts
 * requests, so a test can prove that nothing was sent.
 */
package br.com.velnodor.ajudaai.ui

import app.questionField
import app.ticketsShown
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import answerserver.AnswerServer
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A question typed on the typing screen and sent: the answer streams in from the answer server. */
@RunWith(RobolectricTestRunner::class)
class AskQuestionTest : TypingScreenTest() {
    private fun send() {
        compose.onNodeWithContentDescription(app.getString(R.string.submit)).performClick()
        // waitForIdle lets the click's effects reach composition before the caller's next check.
        compose.waitForIdle()
    }

    @Test fun answersTheQuestion() = onTypingScreen { viewModel ->
        compose.onNode(ticketsShown(3)).assertExists()
        compose.onNode(questionField()).performTextInput("Quanto é 2 + 2?")
        send()
        compose.waitUntil(10_000) {
            // Advancing the looper's clock 100 ms per poll lets delayed and posted work come due;
            // without it, nothing delayed on the paused main looper would run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            viewModel.mutableHistoricoState.value.isNotEmpty()
        }
        val answer = viewModel.historicoState.value.resposta
        // The answer starts by echoing the question and its word count: split at spaces, "Quanto é
        // 2 + 2?" has five words.
        assertTrue(answer, answer.startsWith("Resposta a: Quanto é 2 + 2?\nA pergunta tem 5 palavras.\n"))
        compose.onNode(hasContentDescription("Resposta a: Quanto é 2 + 2?", substring = true)).assertExists()
        // Matching text without a set-text action finds the question shown on its own, not the
        // input field.
        compose.onNode(hasText("Quanto é 2 + 2?") and !hasSetTextAction()).assertExists()
        // One answer spends one ticket: the stored count goes from 3 to 2, and the shown count
        // then follows.
        assertEquals(2, runBlocking { app.appComponent.userDataStore.userTicketsFlow.first() })
        compose.waitUntil(10_000) { compose.onAllNodes(ticketsShown(2)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Quanto é 2 + 2?" to answer, viewModel.mutableHistoricoState.value.first().let { it.pergunta to it.resposta })
        assertTrue(Firebase.analytics.events.any { it.first == "query_complete" })
        // An answer is no error: the main screen's message dialog stays closed.
        compose.onNodeWithText(app.getString(R.string.main_message_dialog_text)).assertDoesNotExist()
    }

    @Test fun theLoadingDotsStopTheAnswer() = onTypingScreen { viewModel ->
        compose.onNode(questionField()).performTextInput("Quanto é 2 + 2?")
        send()
        compose.waitUntil(10_000) {
            // Polling every 10 ms catches the answer while it is still streaming, so the stop
            // button is pressed mid-answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            viewModel.historicoState.value.resposta.isNotEmpty()
        }
        compose.onNodeWithText(app.getString(R.string.stop_generating_answer)).performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            viewModel.loadJob?.isCompleted == true
        }
        val answer = viewModel.historicoState.value
        // After stopping, the answer must lack the closing "Imagens: 0" line, and the loading
        // indicator must be off.
        assertTrue(answer.resposta, !answer.resposta.endsWith("Imagens: 0\n") && !answer.showLoadingResposta)
        assertTrue(Firebase.analytics.events.any { it.first == "parar_resposta" })
    }

    @Test fun anAnswerServerOutOfReachIsAConnectionErrorAndNoAnswer() = onTypingScreen { viewModel ->
        val url = System.getProperty("ajudaai.free.url")
        // A local port where nothing listens.
        System.setProperty("ajudaai.free.url", "http://localhost:1/free/gpt-query")
        // Events logged before this point are skipped, so only this question's events are
        // compared.
        val logged = Firebase.analytics.events.size
        try {
            compose.onNode(questionField()).performTextInput("Quanto é 2 + 2?")
            send()
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                viewModel.loadJob?.isCompleted == true
            }
            val events = Firebase.analytics.events.drop(logged).map { it.first }
            // A failed request logs the unknown-error text as an event name and logs no
            // query_complete.
            assertTrue(events.toString(), app.getString(R.string.erro_desconhecido) in events && "query_complete" !in events)
        } finally {
            // The URL is restored in finally, so later tests reach the answer server even if this
            // one fails.
            System.setProperty("ajudaai.free.url", url)
        }
    }

    @Test fun anEmptyOrTooLongQuestionSendsNothing() = onTypingScreen {
        val asked = AnswerServer.requests.get()
        // An empty field is refused with a popup before any request is made.
        send()
        compose.onNodeWithText(app.getString(R.string.popup_empty_question)).assertExists()
        // 2501 characters is one past the 2500 limit; the toast shows the limit first, then the
        // length.
        compose.onNode(questionField()).performTextReplacement("x".repeat(2501))
        send()
        assertEquals(app.getString(R.string.popup_query_length_aborted, "2500", "2501"), ShadowToast.getTextOfLatestToast())
        // Two seconds of looper time give any delayed send the chance to run before the request
        // count is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(asked, AnswerServer.requests.get())
    }

    @Config(qualifiers = "w411dp-h3000dp-port")
    @Test fun aCustomPromptOver500CharactersSendsNothingOnAPhone() = onTypingScreen {
        val asked = AnswerServer.requests.get()
        // The custom prompt field is found by its label. Its 501 characters are one past its 500
        // limit in this phone-sized configuration, while the question itself is short.
        compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.save_prompt_field_label), substring = true)).performTextInput("x".repeat(501))
        compose.onNode(questionField()).performTextInput("Quanto é 2 + 2?")
        send()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        compose.waitForIdle()
        // The toast reports the prompt's own limit and length, 500 and 501, not the question's.
        assertEquals(app.getString(R.string.popup_query_length_aborted, "500", "501"), ShadowToast.getTextOfLatestToast())
        assertEquals(asked, AnswerServer.requests.get())
    }
}
