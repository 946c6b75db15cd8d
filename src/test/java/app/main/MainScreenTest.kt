package app.main

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.acceptWelcome
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen on a phone-sized window: its menu opens the drawer, and its overlays open and close. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun ActivityScenario<MainActivity>.viewModel(): MainViewModel {
        lateinit var viewModel: MainViewModel
        onActivity { viewModel = it.mainViewModel }
        return viewModel
    }

    private fun displayed(text: String) = runCatching { compose.onNodeWithText(text).assertIsDisplayed() }.isSuccess

    @Test fun menuOpensTheDrawerAndAnEntryItsRoute() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Clicked through their actions: the welcome card, while shown, lies over the app bar.
            compose.onNodeWithText("Home").assertIsNotDisplayed()
            val user = FirebaseAuth.getInstance().currentUser
            assertNotNull(user)
            compose.onNodeWithContentDescription(context.getString(R.string.open_menu)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil { displayed("Home") }
            compose.waitForIdle()
            assertEquals("opening the drawer keeps the user", user, FirebaseAuth.getInstance().currentUser)
            compose.onNodeWithText("History").performScrollTo().assertIsDisplayed().performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil { displayed(context.getString(R.string.history_search_hint)) && !displayed("History") }
        }
    }

    @Test fun overlaysOpenAndClose() {
        // A user with no tickets left: the premium banner shows only then.
        runBlocking { (context as AjudaAiApplication).appComponent.userDataStore.setUserTickets(0) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val viewModel = scenario.viewModel()
            compose.acceptWelcome()
            // A sent report opens the feedback dialog.
            viewModel.updateStateGeneric { it.copy(showReportSend = true) }
            compose.onNodeWithText(context.getString(R.string.feedback_title), substring = true).assertExists()
            compose.onNode(hasText(context.getString(android.R.string.ok)) and hasAnyAncestor(isDialog())).performClick()
            compose.onNodeWithText(context.getString(R.string.feedback_title), substring = true).assertDoesNotExist()

            // The premium banner opens the subscription sheet, whose button opens the plans.
            // Shown to a premium user without tickets in hand (the first start's grant has come by now).
            compose.waitForIdle()
            viewModel.updateStateGeneric { it.copy(isPremium = true, hasTickets = false) }
            // The banner, not the drawer sheet's Premium button.
            compose.onNode(hasText(context.getString(R.string.premium_title)) and !hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))).performClick()
            compose.onNodeWithText(context.getString(R.string.subscription_card_status_none)).assertExists()
            compose.onNodeWithText(context.getString(R.string.paywall_button_see_plans)).performClick()
            compose.waitUntil { !viewModel.mainStateFlow.value.isSubscriptionSheetShown }
            assertTrue(viewModel.mainStateFlow.value.showPaywall)
        }
    }
}
