/*
 * Checks the typing screen's answer options on the main activity with a fresh user from NewUser.
 * onMainActivity passes the view model, and each test taps options, sends a question and reads the
 * answer or the paywall flags. The tall w800dp-h3000dp screen gives the cards and the field room
 * to lay out.
 */
package app.subscription

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.NewUser
import app.onMainActivity
import app.questionField
import app.waitForTheAnswer
import br.com.velnodor.ajudaai.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The answer options of the typing screen: the answer style and a task card chosen go with the next question,
 * and the style is kept; a premium-only card without premium opens the paywall instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h3000dp")
class AnswerOptionsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule val user = NewUser()

    private val app = user.app

    @Test fun aStyleAndACardGoWithTheNextQuestion() = compose.onMainActivity { viewModel ->
        compose.onNodeWithText(app.getString(R.string.only_result)).performClick()
        compose.onNodeWithText(app.getString(R.string.summarize_anytext)).performClick()
        compose.onNode(questionField()).performTextInput("Quanto é 2 + 2?")
        compose.onNodeWithContentDescription(app.getString(R.string.submit)).performClick()
        compose.waitForTheAnswer(viewModel)
        val answer = viewModel.historicoState.value.resposta
        // The answer server's reply repeats the card's text and the quoted question on its first
        // line.
        assertTrue(answer, answer.startsWith("Resposta a: ${app.getString(R.string.summarize_anytext)}: \"Quanto é 2 + 2?\"\n"))
        // The style's instruction is the short-history action filled with the history info text.
        val instruction = app.getString(R.string.action_short_history, app.getString(R.string.history_info))
        assertTrue(answer, answer.contains("Instrução: $instruction\n"))
        // The chosen style is stored as its enum ordinal.
        assertEquals(ResponseConfig.SOMENTE_RESULTADO.ordinal, runBlocking { app.appComponent.userDataStore.configRespostaFlow.first() })
    }

    @Test fun aPremiumCardWithoutPremiumOpensThePaywall() = compose.onMainActivity { viewModel ->
        compose.onNodeWithText(app.getString(R.string.resolve_with_camera)).performClick()
        compose.waitUntil { viewModel.mainStateFlow.value.showPaywall }
        // The trigger records which card opened the paywall.
        assertEquals("card_image", viewModel.mainStateFlow.value.paywallTrigger)
        // The card's text is not put into the prompt.
        assertEquals("", viewModel.pendingState.value.prompt.text)
    }
}
