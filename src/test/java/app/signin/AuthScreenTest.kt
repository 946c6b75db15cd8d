package app.signin

import app.withTestActivity
import app.viewmodel2.mainViewModel
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.viewmodel2.AuthViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile route: a Google user sees the sign-out button, and confirming signs out to an anonymous user. */
@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {
    val composeRule = createComposeRule()

    @get:Rule val rules: RuleChain = withTestActivity(composeRule)

    @Test fun signOutFromProfileLeavesAnAnonymousUser() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()
        val auth = FirebaseAuth.getInstance()
        val googleUser = auth.signInWithCredential(GoogleAuthProvider.getCredential("id-token", null)).result.user!!

        // Frames are advanced by hand: a screen left open by another test may keep animating.
        composeRule.mainClock.autoAdvance = false
        composeRule.setContent { AuthScreen(viewModel, AuthViewModel()) }
        composeRule.onNodeWithText(app.getString(R.string.text_logout)).performClick()
        composeRule.mainClock.advanceTimeBy(500)
        composeRule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[1].performClick()
        composeRule.mainClock.advanceTimeBy(500)

        composeRule.waitUntil { auth.currentUser?.isAnonymous == true }
        composeRule.onNodeWithText(app.getString(R.string.sign_in)).assertExists()
        assert(viewModel.currentUid == googleUser.uid)
    }
}
