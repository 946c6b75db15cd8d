package br.com.velnodor.ajudaai.ui

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The question dictated: the mic starts the speech recogniser, whose answer becomes the question. */
@RunWith(RobolectricTestRunner::class)
class VoiceQuestionTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()

    private fun dictate(block: (MainActivity) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The field's trailing mic lies outside this small window's input panel, so it is
            // clicked through its click action rather than at its place on the screen.
            compose.onNodeWithContentDescription(app.getString(R.string.mic_icon_description)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
            scenario.onActivity(block)
        }
    }

    @Test fun theSpokenTextBecomesTheQuestion() = dictate { activity ->
        val recogniser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recogniser.action)
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Qual é a capital do Brasil?", "qual é a capital"))
        shadowOf(activity).receiveResult(recogniser, Activity.RESULT_OK, spoken)
        compose.onNode(hasSetTextAction() and hasText("Qual é a capital do Brasil?")).assertExists()
    }

    @Test fun withoutARecogniserTheMessageShows() {
        // No activity answers the recogniser's intent on this device.
        shadowOf(app).checkActivities(true)
        dictate {
            compose.waitForIdle()
            assertEquals(app.getString(R.string.no_speech_recognition_service), ShadowToast.getTextOfLatestToast())
        }
    }
}
