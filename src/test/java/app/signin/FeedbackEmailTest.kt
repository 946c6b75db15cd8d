/*
 * Checks the mailto: intents that the feedback dialog and SendSupportEmailCoroutine start, and the
 * toast shown when no app can take the intent. Each test composes the minimum needed, fires the
 * action and reads the activity that Robolectric recorded as started.
 */
package app.signin

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.main.SendSupportEmailCoroutine
import app.viewmodel2.mainViewModel
import app.withTestActivity
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.data.SubscriptionState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Support and feedback e-mail: a mailto: intent with the code's address, subject and body, or the code's message without a mail app. */
@RunWith(RobolectricTestRunner::class)
class FeedbackEmailTest {
    val composeRule = createComposeRule()

    @get:Rule val rules: RuleChain = withTestActivity(composeRule)

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun tapFeedbackAddress() {
        // The dialog is composed alone, and closing it does nothing.
        composeRule.setContent { FeedbackDialog(onDismissRequest = {}) }
        composeRule.onNodeWithText(context.getString(R.string.feedback_email)).performClick()
        // Lets the click's handler run before the started intent is read.
        composeRule.waitForIdle()
    }

    @Test fun feedbackMailCarriesTheAddressAndSubject() {
        tapFeedbackAddress()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // The data holds only the scheme; the address goes in EXTRA_EMAIL.
        assertEquals("mailto:", intent.dataString)
        assertArrayEquals(arrayOf(context.getString(R.string.feedback_email)), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(context.getString(R.string.feedback_subject), intent.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test fun withoutAMailAppTheMessageShows() {
        // With this on, Robolectric fails any start whose intent resolves to no activity, so the
        // code falls back to its error toast.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).checkActivities(true)
        tapFeedbackAddress()
        assertEquals(context.getString(R.string.error_email), ShadowToast.getTextOfLatestToast())
    }

    @Test fun restoreErrorMailFillsItsStrings() {
        var activity: Context? = null
        // Captures the activity's context from composition, because the coroutine is given that
        // context.
        composeRule.setContent { activity = LocalContext.current }
        // With an active subscription the subject ends in " | Premium".
        SendSupportEmailCoroutine(mainViewModel(), activity!!, mutableStateOf(SubscriptionState.SUBSCRIPTION_STATE_ACTIVE)).execute()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(context.getString(R.string.support_email_subject) + " | Premium", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        // No "%" remains, so every placeholder in the body's strings was filled.
        assertEquals(false, intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("%"))
    }
}
