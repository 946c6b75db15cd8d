/*
 * Launches MainActivity twice against one stored review flag and counts the review flows shown.
 * The flag is cleared in the user data store first. The first launch must raise
 * ReviewManagerFactory.shownFlows and set reviewShowedFlow to true. The second launch must leave
 * the count where the first left it.
 */
package app.subscription

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.ui.MainActivity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The in-app review is asked at the first start only: review_showed keeps later starts from asking again. */
@RunWith(RobolectricTestRunner::class)
class ReviewFlowTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun reviewIsAskedOnce() {
        val preferences = ApplicationProvider.getApplicationContext<AjudaAiApplication>().appComponent.userDataStore
        // The flag is cleared first so that one left by an earlier test or start cannot keep the
        // first launch from asking.
        runBlocking { preferences.resetReviewShowed() }
        // The count is compared with its value before the launch, not with zero, because this test
        // does not reset it.
        val before = ReviewManagerFactory.shownFlows
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(20_000) { ReviewManagerFactory.shownFlows > before }
            // Waiting for the stored flag inside the first scenario makes sure it is written
            // before the second launch reads it.
            compose.waitUntil(20_000) { runBlocking { preferences.reviewShowedFlow.first() } == true }
        }
        val asked = ReviewManagerFactory.shownFlows
        ActivityScenario.launch(MainActivity::class.java).use {
            // waitForIdle lets the second start's work settle, so any request it made would
            // already have raised the count before the comparison.
            compose.waitForIdle()
            assertEquals(asked, ReviewManagerFactory.shownFlows)
        }
    }
}
