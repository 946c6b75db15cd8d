/*
 * Checks custom prompts through the main activity and checks the seeding of a new database.
 * Saving, choosing and deleting go through the prompt card, and each wait polls the view model's
 * listPrompts while idle() runs the looper. The seeding test builds its own in-memory database and
 * reads it through PromptsQueryCallable.
 */
package app.subscription

import app.NewUser
import app.idle
import app.onMainActivity
import app.questionField
import app.waitForTheAnswer
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.dao.PromptsQueryCallable
import app.preferences.SeedPromptsCallback
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.source.local.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Custom prompts: a prompt saved from the prompt card is listed first, and chosen from the list it goes before
 * the next question; its button deletes it. A new database holds the four prompts the app starts with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h3000dp")
class CustomPromptsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule val user = NewUser()

    private val app = user.app

    @Test fun aSavedPromptIsListedFirstAndGoesBeforeTheNextQuestion() = compose.onMainActivity { viewModel ->
        val prompt = "Responda em forma de poema"
        // The editable field whose label contains the save-prompt text.
        val promptField = hasSetTextAction() and hasText(app.getString(R.string.save_prompt_field_label), substring = true)
        compose.onNode(promptField).performTextInput(prompt)
        compose.onNodeWithContentDescription(app.getString(R.string.save_icon_description)).performClick()
        // The list is ordered by last use, so the new prompt comes first.
        compose.waitUntil(5_000) { idle(); viewModel.pendingState.value.listPrompts.firstOrNull()?.text == prompt }
        // Empties the prompt field.
        compose.onNodeWithContentDescription(app.getString(R.string.input_clear_icon_description)).performClick()

        // Clickable but not editable: the list entry, not the field.
        compose.onNode(hasText(prompt) and hasClickAction() and !hasSetTextAction()).performClick()
        // The delete icon whose parent holds this prompt's text, so only its row is deleted.
        compose.onNode(hasContentDescription(app.getString(R.string.prompt_delete_icon_description)) and hasParent(hasText(prompt))).performClick()
        compose.waitUntil(5_000) { idle(); viewModel.pendingState.value.listPrompts.none { it.text == prompt } }
        compose.onNode(questionField()).performTextInput("Quanto é 2 + 2?")
        compose.onNodeWithContentDescription(app.getString(R.string.submit)).performClick()
        compose.waitForTheAnswer(viewModel)
        val answer = viewModel.historicoState.value.resposta
        assertTrue(answer, answer.startsWith("Resposta a: $prompt: \"Quanto é 2 + 2?\"\n"))
    }

    @Test fun aNewDatabaseHoldsTheFourPromptsTheAppStartsWith() {
        // The in-memory database is seeded by SeedPromptsCallback on creation. Main-thread queries
        // are allowed so the test can read it directly.
        val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).addCallback(SeedPromptsCallback(app)).allowMainThreadQueries().build()
        val query = { PromptsQueryCallable(database.promptDao(), RoomSQLiteQuery.acquire("SELECT * FROM prompts ORDER BY data_ultimo_uso DESC", 0), 1).call() }
        val deadline = System.currentTimeMillis() + 5_000
        // The seed rows may arrive after build returns, so the query is polled every 20 ms, for up
        // to 5 s, until there are four of them.
        while (query().size < 4 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val expected = listOf(R.string.default_prompt_step_by_step, R.string.default_prompt_summary, R.string.default_prompt_translate, R.string.default_prompt_simple_words)
        // Ordered by data_ultimo_uso descending, the seeds must come back in this order.
        assertEquals(expected.map { app.getString(it) }, query().map { it.text })
        database.close()
    }
}
