/*
 * Drives the history and answer actions from the typing screen. It reads the signed-in user's
 * users/<uid>/historico collection, the reports collection and Firebase Storage to confirm that
 * each action reached the cloud. Entries are seeded straight into Firestore, and the history
 * screen is opened by emitting NavigationEvent.OpenDrawer and clicking a drawer label. Every wait
 * advances the main looper 100 ms per poll, for up to ten seconds. The last test also writes the
 * local salvos table to check that its rows move into the cloud only once.
 */
package br.com.velnodor.ajudaai.ui

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher.Companion.expectValue
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewModelScope
import app.main.NavigationEvent
import app.questionField
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico
import br.com.velnodor.ajudaai.data.source.local.AppDatabase
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.firestore.firestore
import com.google.firebase.storage.storage
import java.text.DateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** What the user does with an answer and with the answers kept: the cloud history, reports, saved answers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryTest : TypingScreenTest() {
    /**
     * The reference is built on each call, so it uses whichever user is signed in at that moment.
     */
    private fun history() = Firebase.firestore.collection("users").document(Firebase.auth.currentUser!!.uid).collection("historico")

    /**
     * Polls until the condition holds, advancing the main looper 100 ms per try so that Firestore
     * callbacks and delayed work run; it fails after 10 seconds.
     */
    private fun idle(until: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        until()
    }

    /** Asks [question] on the typing screen and waits until its answer is in the history. */
    private fun ask(question: String) {
        compose.onNode(questionField()).performTextInput(question)
        compose.onNodeWithContentDescription(app.getString(R.string.submit)).performClick()
        // The wait is on the cloud document, not on the screen, so the answer is known to be
        // stored in history when this returns.
        idle { history().get().result.documents.any { it.toObject(Historico::class.java).pergunta == question } }
    }

    /**
     * The favourites filter is the checkbox labelled with the saved list's title.
     */
    private val favouritesOnly = hasText(app.getString(R.string.saved_list_title)) and expectValue(SemanticsProperties.Role, Role.Checkbox)

    private fun openFromDrawer(viewModel: MainViewModel, label: String) {
        // The drawer opens through the view model's event flow. The first node with the label is
        // clicked because onAllNodesWithText may match more than one.
        viewModel.viewModelScope.launch { viewModel.uiEvents.emit(NavigationEvent.OpenDrawer) }
        compose.waitForIdle()
        compose.onAllNodesWithText(label).onFirst().performClick()
        compose.waitForIdle()
    }

    @Test fun anAnsweredQuestionIsListedFirstMadeAFavouriteFoundAndDeletedWithItsImage() = onTypingScreen { viewModel ->
        history().document("antiga").set(Historico("antiga", "Capital do Japão?", null, "Tóquio", 1000L, false))
        // The seeded entry, dated 1000, is older than the question about to be asked. The cropped
        // bitmap attached first makes that question carry one image, stored under
        // historico_images.
        viewModel.onImageCropped(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        ask("Quanto é 3 + 3?")
        openFromDrawer(viewModel, "History")
        idle { viewModel.mutableHistoricoState.value.any { it.id == "antiga" } }

        // The newest entry comes first, so this is the question just asked.
        val asked = viewModel.mutableHistoricoState.value.first()
        assertEquals("Quanto é 3 + 3?", asked.pergunta)
        val image = Firebase.storage.reference.child("historico_images/${asked.imagens!!.single()}")
        // The image's download URL resolves while the stored file exists; the check after deletion
        // expects it to fail.
        assertTrue(image.downloadUrl.isSuccessful)

        // The first toggleable node is the first card's heart, which belongs to the newest entry.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        idle { history().get().result.documents.single { it.reference.id == asked.id }.toObject(Historico::class.java).favorite }
        compose.onNode(favouritesOnly).performClick()
        // With the filter on, every listed entry is a favourite and the new one is among them;
        // turning the filter off brings back antiga, which is not a favourite.
        idle { viewModel.mutableHistoricoState.value.let { list -> list.all { it.favorite } && list.any { it.id == asked.id } } }
        compose.onNode(favouritesOnly).performClick()
        idle { viewModel.mutableHistoricoState.value.any { it.id == "antiga" } }

        // Searching "japao" still finds "Capital do Japão?", so matching ignores case and accents;
        // searching "3 + 3" hides it again.
        compose.onNode(hasSetTextAction()).performTextInput("japao")
        compose.onNodeWithText("Capital do Japão?").assertExists()
        compose.onNode(hasSetTextAction()).performTextReplacement("3 + 3")
        compose.onNodeWithText("Capital do Japão?").assertDoesNotExist()
        // Only the 3 + 3 entry is listed now, so the single delete button belongs to it. Deleting
        // it removes the document, the stored image and the card.
        compose.onNodeWithContentDescription(app.getString(R.string.delete)).performClick()
        idle { history().get().result.documents.none { it.reference.id == asked.id } }
        assertFalse(image.downloadUrl.isSuccessful)
        compose.onNodeWithText("Quanto é 3 + 3?").assertDoesNotExist()
    }

    @Test fun theFavouritesAndThenTheWholeHistoryAreDeleted() = onTypingScreen { viewModel ->
        history().document("favorita").set(Historico("favorita", "Favorita?", null, "Sim", 2000L, true))
        // One seeded entry is a favourite and one is not.
        history().document("comum").set(Historico("comum", "Comum?", null, "Não", 1000L, false))
        openFromDrawer(viewModel, "History")
        // Opens the delete-all confirmation by its icon description and confirms it.
        fun deleteAll() {
            compose.onNodeWithContentDescription(app.getString(R.string.history_delete_title)).performClick()
            compose.onNodeWithText(app.getString(R.string.delete)).performClick()
        }
        // Delete-all with the favourites filter on removes only favourites, so comum survives in
        // Firestore. With the filter off, the same action empties both Firestore and the listed
        // history.
        compose.onNode(favouritesOnly).performClick()
        idle { viewModel.mutableHistoricoState.value.let { list -> list.all { it.favorite } && list.any { it.id == "favorita" } } }
        deleteAll()
        idle { history().get().result.documents.none { it.toObject(Historico::class.java).favorite } }
        assertTrue(history().get().result.documents.any { it.reference.id == "comum" })
        compose.onNode(favouritesOnly).performClick()
        idle { viewModel.mutableHistoricoState.value.any { it.id == "comum" } }
        deleteAll()
        idle { history().get().result.documents.isEmpty() && viewModel.mutableHistoricoState.value.isEmpty() }
    }

    @Test fun aRefusedReadEndsTheDeletionWithAnErrorAndKeepsTheHistory() = onTypingScreen { viewModel ->
        history().document("comum").set(Historico("comum", "Comum?", null, "Não", 1000L, false))
        openFromDrawer(viewModel, "History")
        idle { viewModel.mutableHistoricoState.value.any { it.id == "comum" } }
        // Setting refusal makes Firestore fail with this exception until finally clears it, so
        // later tests are not affected.
        Firebase.firestore.refusal = Exception("PERMISSION_DENIED")
        try {
            compose.onNodeWithContentDescription(app.getString(R.string.history_delete_title)).performClick()
            compose.onNodeWithText(app.getString(R.string.delete)).performClick()
            idle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.erro_desconhecido) }
        } finally {
            Firebase.firestore.refusal = null
        }
        // After the failure, the loading state is off, the deleting message is gone and the entry
        // is still listed.
        assertFalse(viewModel.loadingState.value.isEnabled)
        compose.onNodeWithText(app.getString(R.string.history_deleting_all)).assertDoesNotExist()
        compose.onNodeWithText("Comum?").assertExists()
    }

    @Test fun anEntryOfTheHistoryIsCopiedAndShared() = onTypingScreen { viewModel ->
        history().document("peru").set(Historico("peru", "Capital do Peru?", null, "Lima", 1000L, false))
        openFromDrawer(viewModel, "History")
        idle { viewModel.mutableHistoricoState.value.any { it.id == "peru" } }
        // The copied and shared text is the sharing_text template filled with the question first,
        // then the answer.
        val text = app.getString(R.string.sharing_text).format("Capital do Peru?", "Lima")
        // The date is formatted the way the card shows it, short date and time in the default
        // locale, so it can be used to locate the card.
        val date = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(Date(1000L))
        // The card's buttons beside its date: reopen, share, copy.
        val actions = compose.onNodeWithText(date, useUnmergedTree = true).onParent().onChildren()
            .filter(expectValue(SemanticsProperties.Role, Role.Button))
        actions[2].performClick()
        compose.waitForIdle()
        // The clipboard's first item must hold the filled template.
        assertEquals(text, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        actions[1].performClick()
        compose.waitForIdle()
        // Sharing starts a chooser whose wrapped EXTRA_INTENT carries the same text.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(text, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun anAnswerIsCopiedSharedReportedWithItsFieldsAndMakesWayForANewQuestion() = onTypingScreen { viewModel ->
        ask("Quanto é 5 + 5?")
        val answer = viewModel.historicoState.value.resposta
        // The answer's actions are the clickable siblings of its heart; index 3 copies the answer
        // alone and index 2 shares it.
        val actions = compose.onNode(isToggleable()).onParent().onChildren().filter(hasClickAction())
        actions[3].performClick()
        compose.waitForIdle()
        assertEquals(answer, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        actions[2].performClick()
        compose.waitForIdle()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // shareClipboard takes the answer first and the question second, the reverse of the order
        // sharing_text takes in the history card.
        assertEquals(app.getString(R.string.shareClipboard).format(answer, "Quanto é 5 + 5?"),
            chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        compose.onNodeWithText(app.getString(R.string.report_answer_title)).performClick()
        compose.onNodeWithText(app.getString(R.string.report_reason_other)).performClick()
        // The free-text field is the one beside the label of the other-reason option.
        compose.onNode(hasSetTextAction() and hasAnySibling(hasText(app.getString(R.string.report_reason_other)))).performTextInput("Faltou a unidade")
        compose.onNodeWithText(app.getString(R.string.submit)).performClick()
        idle { viewModel.mainStateFlow.value.showReportSend }
        // The report document is found by its question; its cause joins the reason's label and the
        // typed text with ": ".
        val report = Firebase.firestore.collection("reports").get().result.documents.map { it.data }.single { it["question"] == "Quanto é 5 + 5?" }
        assertEquals(3, report["code"])
        assertEquals(app.getString(R.string.report_reason_other) + ": Faltou a unidade", report["cause"])
        assertEquals(answer, report["answer"])
        // Both date forms are stored: a positive number and a non-empty string.
        assertTrue((report["date_long"] as Long) > 0 && (report["date"] as String).isNotEmpty())

        compose.onNodeWithText(app.getString(R.string.action_menu_consulta)).performClick()
        // The new-question action ends answering and clears the answer, which also removes the
        // report button.
        idle { !viewModel.mainStateFlow.value.isAnswering && viewModel.historicoState.value.resposta.isEmpty() }
        compose.onNodeWithText(app.getString(R.string.report_answer_title)).assertDoesNotExist()
    }

    @Test fun aSavedAnswerIsListedWithTheOnesMovedOnceToTheCloudHistoryUntilItsHeartIsTakenBack() {
        val question = "Quanto é 7 + 7?"
        // Returns the questions of the favourite documents in the cloud history.
        fun saved() = history().get().result.documents.map { it.toObject(Historico::class.java) }.filter { it.favorite }.map { it.pergunta }
        // A saved answer of the local table: the first look at the history moves it to the cloud.
        val database = AppDatabase.getDatabase(app).openHelper.writableDatabase
        database.execSQL("INSERT INTO salvos (pergunta, resposta, data) VALUES (?, ?, ?)", arrayOf("Capital do Chile?", "Santiago", 1L))
        // The first launch moves the local row to the cloud, as a favourite, when the history is
        // first shown.
        onTypingScreen { viewModel ->
            openFromDrawer(viewModel, "History")
            idle { saved() == listOf("Capital do Chile?") }
        }
        // A second launch starts a fresh screen, and its history must not move the local row
        // again.
        onTypingScreen { viewModel ->
            ask(question)
            val heart = compose.onNode(isToggleable())
            // Each heart click flips the new answer's favourite flag in the cloud: on, then off,
            // then on again without waiting.
            heart.performClick()
            idle { question in saved() }
            heart.performClick()
            idle { question !in saved() }
            heart.performClick()
            openFromDrawer(viewModel, "History")
            compose.onNode(favouritesOnly).performClick()
            // The favourites list must hold the moved answer and the new one; sorting both lists
            // makes their order irrelevant.
            idle { viewModel.mutableHistoricoState.value.map { it.pergunta }.sorted() == listOf("Capital do Chile?", question).sorted() }
            // One more second lets any pending move or write land before the final check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Subtracting an element from a list removes only one occurrence. The result therefore
            // equals a single "Capital do Chile?" only if that row was moved once, whatever state
            // the last click left the question in.
            assertEquals(listOf("Capital do Chile?"), saved() - question)
        }
        // The database outlives the test.
        database.execSQL("DELETE FROM salvos")
    }
}
