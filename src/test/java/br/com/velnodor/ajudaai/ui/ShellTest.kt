package br.com.velnodor.ajudaai.ui

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.performSemanticsAction
import app.NewUser
import app.acceptWelcome
import app.idle
import app.onMainActivity
import app.questionField
import app.welcome
import br.com.velnodor.ajudaai.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shell: the drawer's entries, the rail of a medium window, the welcome's links, the terms link and share. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule val compose = createEmptyComposeRule()

    @get:Rule val user = NewUser()

    private val app = user.app

    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    private fun text(id: Int) = hasText(app.getString(id))

    private fun shows(id: Int) = count(text(id) or hasContentDescription(app.getString(id))) > 0

    /** Opens the drawer through the app bar's menu and clicks [entry] in it. */
    private fun openFromDrawer(entry: String) {
        compose.onNodeWithContentDescription(app.getString(R.string.open_menu)).performClick()
        compose.waitUntil(5_000) { idle(); runCatching { compose.onNodeWithText(entry).performScrollTo().assertIsDisplayed() }.isSuccess }
        compose.onNodeWithText(entry).performClick()
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test fun drawerEntriesOpenTheirScreens() = compose.onMainActivity {
        // The drawer's header shows the account's buttons too: the profile shows them a second time.
        val screens = listOf(
            "Home" to { count(text(R.string.delete_account_button)) == 2 },
            "Favorites" to { shows(R.string.history_search_hint) && !shows(R.string.history_delete_title) },
            "History" to { shows(R.string.history_delete_title) },
            "Settings" to { shows(R.string.settings_enter_send) },
            "Rate us" to { shows(R.string.text_plan_benefits) },
            "About" to { shows(R.string.help_q1) },
        )
        for ((entry, screenShows) in screens) {
            openFromDrawer(entry)
            compose.waitUntil(5_000) { idle(); screenShows() }
        }
    }

    /** A medium window has the rail instead of the app bar: its entries open the camera and the question, its menu the drawer. */
    @Config(qualifiers = "w800dp-h1280dp")
    @Test fun railShowsOnAMediumWindowAndItsEntriesOpenTheirScreens() = compose.onMainActivity { viewModel ->
        assertEquals(0, count(hasContentDescription(app.getString(R.string.open_menu))))
        compose.onNodeWithText(app.getString(R.string.camera)).performClick()
        compose.waitUntil(5_000) { idle(); shows(R.string.camera_permission_button) }
        compose.onNodeWithText("Digitar").performClick()
        compose.waitUntil(5_000) { idle(); count(questionField()) == 1 }
        // The menu button and the ticket button, beside the ticket button's label.
        val railButtons = hasClickAction() and hasAnySibling(text(R.string.get_more_credits_label))
        compose.onAllNodes(railButtons)[1].performClick()
        compose.waitUntil(5_000) { idle(); viewModel.mainStateFlow.value.showDialogAd }
        viewModel.setAdRequested(false)
        compose.onAllNodes(railButtons)[0].performClick()
        compose.waitUntil { idle(); runCatching { compose.onNodeWithText("Home").assertIsDisplayed() }.isSuccess }
    }

    /** The typing and camera screens' tooltip shows from a first start until it is dismissed, and not after a restart. */
    @Test fun theTooltipShowsUntilItIsDismissed() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val typing = text(2131689500)
        val camera = text(2131689541)
        compose.onMainActivity { viewModel ->
            compose.onNode(typing).assertExists()
            compose.onNodeWithContentDescription(app.getString(R.string.add_image_icon_description)).performClick()
            compose.onNodeWithText(app.getString(R.string.image_source_camera)).performClick()
            compose.waitUntil(5_000) { idle(); count(camera) == 1 }
            compose.onNode(hasClickAction() and hasAnySibling(camera)).performClick()
            compose.waitUntil(5_000) { idle(); !viewModel.tooltipStateFlow.value.isVisible }
        }
        compose.onMainActivity { assertEquals(0, count(typing)) }
    }

    /** The welcome's repository link and the drawer's terms link open their pages; the drawer shares the app. */
    @Test fun welcomeLinksTermsAndShareFireTheirIntents() = compose.onMainActivity(welcome = true) { viewModel ->
        // The link in the consent's text, clicked through its action.
        compose.onNode(welcome(app.getString(R.string.warning_permission_require_part1)), useUnmergedTree = true).onChildAt(0)
            .performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(app.getString(R.string.github_repo), nextStarted().also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString)
        // Its OK puts it away for good: the stored welcome flag now hides it.
        compose.acceptWelcome()
        compose.waitUntil { idle(); !viewModel.welcomeCardState.value.isVisible }

        openFromDrawer(app.getString(R.string.terms_of_use_link))
        assertEquals(app.getString(R.string.terms_of_use_link), nextStarted().also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString)
        compose.onNodeWithText("Share").performScrollTo().performClick()
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
