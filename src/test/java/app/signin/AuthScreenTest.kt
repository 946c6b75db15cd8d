package app.signin

import android.os.Looper
import app.withTestActivity
import app.viewmodel2.mainViewModel
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.credentials.playservices.GoogleAccount
import androidx.credentials.playservices.GoogleAccountProvider
import androidx.test.core.app.ApplicationProvider
import app.database.PromptEntity
import app.viewmodel2.AuthViewModel
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.Historico
import br.com.velnodor.ajudaai.data.User
import br.com.velnodor.ajudaai.data.source.local.AppDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile route: signing in with Google links the anonymous user to the account of the device, shows it and
 * writes its user record; signing out leaves an anonymous user. Deleting the data empties the local tables and
 * preferences; deleting the account removes the user and its records and leaves a new anonymous user.
 */
@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {
    val composeRule = createComposeRule()

    @get:Rule val rules: RuleChain = withTestActivity(composeRule)

    private val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
    private val auth = FirebaseAuth.getInstance()

    /** Opens the profile route and signs in there with the device's Google account; returns the user's id. */
    private fun signInFromProfile(viewModel: MainViewModel): String {
        GoogleAccountProvider.account = GoogleAccount("Marina Duarte", "marina.duarte@example.com")
        // A new server: no user holds the Google account yet.
        auth.credentialUsers.clear()
        val uid = auth.signInAnonymously().result.user!!.uid
        // Frames are advanced by hand: a screen left open by another test may keep animating.
        composeRule.mainClock.autoAdvance = false
        composeRule.setContent { AuthScreen(viewModel, AuthViewModel()) }
        composeRule.onNodeWithText(app.getString(R.string.sign_in)).performClick()
        composeRule.waitUntil(30_000) { idle(0); auth.currentUser?.isAnonymous == false }
        // The user record is written after the sync's half-second pause.
        composeRule.waitUntil(30_000) { idle(100); userRecord(uid) != null }
        composeRule.mainClock.advanceTimeBy(500)
        return uid
    }

    /** Lets a frame and [millis] of the main looper's time pass. */
    private fun idle(millis: Long) {
        composeRule.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun userRecord(uid: String) = (FirebaseDatabase.instance.root["users"] as? Map<*, *>)?.get(uid)

    /** Taps a button of the profile, then the confirming button of its dialog. */
    private fun confirm(button: Int) {
        composeRule.onNodeWithText(app.getString(button)).performClick()
        composeRule.mainClock.advanceTimeBy(500)
        composeRule.onNode(hasText(app.getString(R.string.delete)) and hasAnyAncestor(isDialog())).performClick()
        composeRule.mainClock.advanceTimeBy(500)
    }

    @Test fun signInFromProfileThenSignOutLeavesAnAnonymousUser() {
        // An anonymous user with no tickets left: the first start grants three, and the user record takes that count.
        runBlocking { app.appComponent.userDataStore.setUserTickets(0) }
        val viewModel = mainViewModel()
        composeRule.waitUntil(30_000) { idle(50); viewModel.mainStateFlow.value.tickets == 3 }
        val uid = signInFromProfile(viewModel)
        composeRule.onNodeWithText("Marina Duarte").assertExists()
        assertEquals(uid, auth.currentUser!!.uid)
        assertEquals("marina.duarte@example.com", auth.currentUser!!.email)
        assertEquals(User("Marina Duarte", "marina.duarte@example.com", 3), userRecord(uid))
        assertTrue(FirebaseFirestore.instance.documents.containsKey("users/$uid"))

        composeRule.onNodeWithText(app.getString(R.string.text_logout)).performClick()
        composeRule.mainClock.advanceTimeBy(500)
        composeRule.onNode(hasText(app.getString(R.string.cancelar)) and hasAnyAncestor(isDialog())).assertExists()
        composeRule.onNode(hasText(app.getString(R.string.sign_out)) and hasAnyAncestor(isDialog())).performClick()
        composeRule.mainClock.advanceTimeBy(500)

        composeRule.waitUntil { auth.currentUser?.isAnonymous == true }
        composeRule.onNodeWithText(app.getString(R.string.sign_in)).assertExists()
        assert(viewModel.currentUid == uid)

        // Signing in again: the account's user, who already holds it, comes back.
        composeRule.onNodeWithText(app.getString(R.string.sign_in)).performClick()
        composeRule.waitUntil(30_000) { idle(0); auth.currentUser?.isAnonymous == false }
        assertEquals(uid, auth.currentUser!!.uid)
    }

    @Test fun thePaywallsSignOutSignsTheAccountOut() {
        val viewModel = mainViewModel()
        signInFromProfile(viewModel)
        // The paywall's account link signs out through a SessionState that has signed no one in.
        viewModel.logout(app)
        composeRule.waitUntil(5_000) { idle(100); auth.currentUser?.isAnonymous != false }
    }

    @Test fun deleteDataEmptiesSavedAnswersPromptsAndPreferences() {
        val viewModel = mainViewModel()
        val db = AppDatabase.getDatabase(app)
        runBlocking {
            db.promptDao().insert(PromptEntity(0L, "Resuma o texto", 1000L))
            viewModel.userPreferences.setShowPrompts(true)
        }
        db.openHelper.writableDatabase.execSQL("INSERT INTO salvos (pergunta, resposta, data) VALUES (?, ?, ?)", arrayOf("2+2", "4", 1L))
        composeRule.mainClock.autoAdvance = false
        composeRule.setContent { AuthScreen(viewModel, AuthViewModel()) }

        confirm(R.string.delete_data_button)

        composeRule.waitUntil(5_000) { idle(100); viewModel.mainStateFlow.value.showDataDeleted }
        for (table in listOf("salvos", "prompts")) {
            db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); assertEquals(table, 0, it.getInt(0)) }
        }
        assertNull(runBlocking { viewModel.userPreferences.showPromptsFlow.first() })
    }

    @Test fun deleteAccountRemovesTheUserItsHistoryAndImagesAndLeavesAnAnonymousOne() {
        val viewModel = mainViewModel()
        val uid = signInFromProfile(viewModel)
        val historico = FirebaseFirestore.instance.collection("users").document(uid).collection("historico")
        historico.document("a").set(Historico("a", "2+2?", listOf("a_0.jpg"), "4", 1L, false))
        val image = FirebaseStorage.instance.reference.child("historico_images/a_0.jpg").apply { putBytes(byteArrayOf(1)) }

        confirm(R.string.delete_account_button)

        composeRule.waitUntil(5_000) { idle(100); auth.currentUser?.let { it.isAnonymous && it.uid != uid } == true }
        assertNull(userRecord(uid))
        assertFalse(FirebaseFirestore.instance.documents.containsKey("users/$uid"))
        assertTrue(historico.get().result.documents.isEmpty())
        assertFalse(image.downloadUrl.isSuccessful)
        assertTrue(viewModel.mainStateFlow.value.showDataDeleted)
    }
}
