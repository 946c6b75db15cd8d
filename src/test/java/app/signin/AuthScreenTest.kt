package app.signin

import android.os.Looper
import app.withTestActivity
import app.viewmodel2.mainViewModel
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.credentials.playservices.GoogleAccount
import androidx.credentials.playservices.GoogleAccountProvider
import androidx.test.core.app.ApplicationProvider
import app.viewmodel2.AuthViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile route: signing in with Google links the anonymous user to the account of the device, shows it and
 * writes its user record; signing out leaves an anonymous user.
 */
@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {
    val composeRule = createComposeRule()

    @get:Rule val rules: RuleChain = withTestActivity(composeRule)

    @Test fun signInFromProfileThenSignOutLeavesAnAnonymousUser() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        GoogleAccountProvider.account = GoogleAccount("Marina Duarte", "marina.duarte@example.com")
        val viewModel = mainViewModel()
        val auth = FirebaseAuth.getInstance()
        val anonymousUid = auth.signInAnonymously().result.user!!.uid

        // Frames are advanced by hand: a screen left open by another test may keep animating.
        composeRule.mainClock.autoAdvance = false
        composeRule.setContent { AuthScreen(viewModel, AuthViewModel()) }
        composeRule.onNodeWithText(app.getString(R.string.sign_in)).performClick()
        composeRule.waitUntil(5_000) { composeRule.mainClock.advanceTimeByFrame(); auth.currentUser?.isAnonymous == false }
        composeRule.mainClock.advanceTimeBy(500)
        composeRule.onNodeWithText("Marina Duarte").assertExists()
        assertEquals(anonymousUid, auth.currentUser!!.uid)
        assertEquals("marina.duarte@example.com", auth.currentUser!!.email)
        // The record is written after the sync's half-second pause.
        composeRule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            FirebaseDatabase.instance.root["users"].let { it is Map<*, *> && it[anonymousUid] != null }
        }
        assertEquals(User("Marina Duarte", "marina.duarte@example.com", 0), (FirebaseDatabase.instance.root["users"] as Map<*, *>)[anonymousUid])
        assertTrue(FirebaseFirestore.instance.documents.containsKey("users/$anonymousUid"))

        composeRule.onNodeWithText(app.getString(R.string.text_logout)).performClick()
        composeRule.mainClock.advanceTimeBy(500)
        composeRule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
        composeRule.mainClock.advanceTimeBy(500)

        composeRule.waitUntil { auth.currentUser?.isAnonymous == true }
        composeRule.onNodeWithText(app.getString(R.string.sign_in)).assertExists()
        assert(viewModel.currentUid == anonymousUid)
    }
}
