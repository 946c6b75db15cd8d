package app.ui.mode

import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyPress
import androidx.compose.ui.test.performTextInput
import answerserver.AnswerServer
import app.NewUser
import app.idle
import app.onMainActivity
import app.questionField
import app.subscription.ResponseConfig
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
 * The settings: Enter sends the question only with its setting on; with "don't save history" on, an answered
 * question leaves the history empty; both, and the answer style, are read back at the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1200dp-h1600dp")
class SettingsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule val user = NewUser()

    private val app = user.app

    /** Types the question and presses a keyboard's Enter in the question field. */
    private fun askWithEnter() {
        val field = compose.onNode(questionField())
        field.performTextInput("Quanto é 2 + 2?")
        val time = SystemClock.uptimeMillis()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = KeyEvent(time, time, action, KeyEvent.KEYCODE_ENTER, 0, 0, -1, 0, 0, InputDevice.SOURCE_KEYBOARD)
            field.performKeyPress(androidx.compose.ui.input.key.KeyEvent(event))
        }
    }

    @Test fun enterSendsOnlyWithItsSettingOnAndNoHistoryIsSavedWithItsSettingOn() {
        compose.onMainActivity {
            val asked = AnswerServer.requests.get()
            askWithEnter()
            repeat(10) { idle() }
            assertEquals(asked, AnswerServer.requests.get())

            compose.onNodeWithText("Settings").performClick()
            compose.onNodeWithText(app.getString(R.string.settings_enter_send)).assertExists()
            compose.onAllNodes(isToggleable())[0].performClick()
            compose.onAllNodes(isToggleable())[1].performClick()
            // The answer styles' radio buttons, in their order: the default, only the result, explain.
            val modeLabel = app.getString(R.string.modo_selecionado, app.getString(R.string.padrao))
            compose.onAllNodes(hasContentDescription(modeLabel))[2].performClick()
            compose.waitUntil { idle(); it.mainStateFlow.value.configResposta == ResponseConfig.EXPLICAR }
            // Stored before the activity closes (the view model's scope ends with it).
            val store = app.appComponent.userDataStore
            compose.waitUntil(5_000) {
                idle()
                runBlocking { store.enterSendFlow.first() == true && store.naoSalvarHistoricoFlow.first() == true && store.configRespostaFlow.first() != null }
            }
        }
        compose.onMainActivity { viewModel ->
            compose.waitUntil(5_000) { idle(); viewModel.mainStateFlow.value.let { it.sendEnter && it.naoSalvarHistorico && it.configResposta == ResponseConfig.EXPLICAR } }
            askWithEnter()
            compose.waitForTheAnswer(viewModel)
            val instruction = app.getString(R.string.action_explain_history, app.getString(R.string.history_info))
            assertTrue(viewModel.historicoState.value.resposta, viewModel.historicoState.value.resposta.contains("Instrução: $instruction\n"))
            repeat(10) { idle() }
            assertEquals(emptyList<Any>(), viewModel.mutableHistoricoState.value)
        }
    }
}
