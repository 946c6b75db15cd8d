/*
 * Runs the ticket rules through MainActivity under Robolectric: asking with no tickets, the
 * options on the ticket-end notice, the top bar's ad offer, premium answers, an ad that fails to
 * show, and a signed-in user's reward. Tests set the ticket count by writing to the user DataStore
 * and then wait until the view model reflects it, so the store drives the screen state. Each wait
 * goes through waitFor, which calls idle(50) before every check for up to 30 seconds. The
 * analytics events and the answer server's request counter let the tests check what was logged or
 * sent, without reading the UI.
 */
package br.com.velnodor.ajudaai.ui

import android.util.Base64
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import answerserver.AnswerServer
import app.NewUser
import app.acceptWelcome
import app.idle
import app.main.RewardAdCallback
import app.onMainActivity
import app.questionField
import app.ticketsShown
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import com.google.android.gms.ads.AdError
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import com.google.firebase.database.database
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tickets: with none left a question shows the ticket-end notice, whose options are premium, a
 * rewarded ad and closing it; a rewarded ad, from the notice or from the top bar's offer, brings
 * three more, kept in the DataStore for a user who is not signed in and in the database for a
 * signed-in one.
 */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val newUser = NewUser()

    private val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
    /**
     * A getter, so the store is read from the app component on every use.
     */
    private val store get() = app.appComponent.userDataStore

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) { idle(50); condition() }

    /**
     * Blocks for the first value of the stored ticket flow, which is the count currently held in
     * the DataStore.
     */
    private fun storedTickets() = runBlocking { store.userTicketsFlow.first() }

    private fun spendAll(viewModel: MainViewModel) {
        // Writing zero to the store is followed by a wait until the view model reports no tickets,
        // so a question asked next hits the ticket rule.
        runBlocking { store.setUserTickets(0) }
        waitFor { !viewModel.mainStateFlow.value.hasTickets }
    }

    // With no tickets left, a question brings the ticket-end notice.
    private fun askWithNoTickets() {
        compose.onNode(questionField()).performTextInput("Quanto é 2 + 2?")
        compose.onNodeWithContentDescription(app.getString(R.string.submit)).performClick()
        waitFor { noticeShown() }
    }

    private fun click(text: Int) = compose.onNodeWithText(app.getString(text)).performClick()

    /**
     * Counts matches instead of asserting, so it can return false while the notice is hidden.
     */
    private fun noticeShown() = compose.onAllNodes(hasText(app.getString(R.string.ticket_end_title))).fetchSemanticsNodes().isNotEmpty()

    @Test fun withNoTicketsAQuestionShowsTheNoticeAndSendsNothing() = compose.onMainActivity { viewModel ->
        spendAll(viewModel)
        // The request count before asking; it has to be unchanged at the end, which shows that the
        // blocked questions sent nothing.
        val asked = AnswerServer.requests.get()
        askWithNoTickets()
        click(R.string.close)
        waitFor { !noticeShown() }
        // Each analytics event is checked by its first element, the event name.
        assertTrue(Firebase.analytics.events.any { it.first == "ticket_end_dismiss" })
        askWithNoTickets()
        // The subscribe text is matched only inside a dialog, so the notice's button is clicked
        // and not any other subscribe text on screen.
        compose.onNode(hasText(app.getString(R.string.subscribe)) and hasAnyAncestor(isDialog())).performClick()
        // The premium option opens the paywall.
        waitFor { !noticeShown() && viewModel.mainStateFlow.value.showPaywall }
        // gatilho records that the paywall was opened from the ticket-end notice.
        assertEquals("ticket_end", viewModel.planStateFlow.value.gatilho)
        assertEquals(asked, AnswerServer.requests.get())
    }

    @Test fun theNoticesAdBringsThreeTickets() = compose.onMainActivity { viewModel ->
        spendAll(viewModel)
        askWithNoTickets()
        click(R.string.watch_ad_button)
        // The rewarded ad raises the store from zero to three and the notice closes.
        waitFor { storedTickets() == 3 && !noticeShown() }
        compose.onNode(ticketsShown(3)).assertExists()
        assertTrue(Firebase.analytics.events.any { it.first == "ticket_end_option_ad" })
    }

    @Test fun theTopBarsOfferedAdBringsThreeMore() = compose.onMainActivity {
        // Clicking the three-ticket counter in the top bar opens the ad offer.
        compose.onNode(ticketsShown(3)).performClick()
        click(R.string.watch_ad_button)
        // Three stored tickets plus the reward of three makes six.
        waitFor { storedTickets() == 6 }
        compose.onNode(ticketsShown(6)).assertExists()
        // Closing the offer instead shows nothing and is logged.
        compose.onNode(ticketsShown(6)).performClick()
        compose.onNodeWithContentDescription(app.getString(R.string.close_button_description)).performClick()
        // `it` is the view model passed to the test body.
        waitFor { !it.mainStateFlow.value.showDialogAd }
        assertTrue(Firebase.analytics.events.any { it.first == "dialog_ad_no" })
        // Closing the offer leaves the count at six.
        assertEquals(6, storedTickets())
    }

    // A premium user asks without the ticket rule: the answer spends none.
    @Test fun aPremiumAnswerSpendsNoTicket() = compose.onMainActivity { viewModel ->
        Purchases.setEntitlement(Purchases.sharedInstance.appUserID, EntitlementInfo("premium", true, "premium_anual"))
        // The entitlement reaches the view model asynchronously, so the question waits until
        // premium is set.
        waitFor { viewModel.mainStateFlow.value.isPremium }
        compose.onNode(questionField()).performTextInput("Quanto é 2 + 2?")
        compose.onNodeWithContentDescription(app.getString(R.string.submit)).performClick()
        waitFor { viewModel.mutableHistoricoState.value.isNotEmpty() }
        // The stored count stays at its starting three after the answer.
        assertEquals(3, storedTickets())
    }

    // An ad that the ad service can't show says so, until the snackbar's action puts it away.
    @Test fun anAdThatFailsToShowSaysSo() = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        // Reaching three tickets is taken as the sign that the view model has loaded before the
        // welcome is put away.
        waitFor { activity.mainViewModel.mainStateFlow.value.tickets == 3 }
        compose.acceptWelcome()
        // The ad callback's failure method is called directly, so no ad has to be loaded first.
        RewardAdCallback(activity).onAdFailedToShowFullScreenContent(AdError(0, "Internal error.", "com.google.android.gms.ads"))
        val message = hasText(app.getString(R.string.error_no_rewarded_ad))
        waitFor { compose.onAllNodes(message).fetchSemanticsNodes().isNotEmpty() }
        // The snackbar's action button dismisses the message.
        click(R.string.ad_error_action)
        waitFor { compose.onAllNodes(message).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun aSignedInUsersRewardIsStoredInTheDatabase() = compose.onMainActivity { viewModel ->
        val claims = """{"sub":"ana-souza","name":"Ana Souza","email":"ana.souza@example.com"}"""
        // The token has three dot-separated parts, with the claims JSON in the middle, encoded as
        // base64url without padding or line wraps.
        val idToken = "h." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".s"
        val user = Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).result.user!!
        compose.onNode(ticketsShown(3)).performClick()
        click(R.string.watch_ad_button)
        // The reward shows on screen as six tickets: the three the user starts with plus three.
        waitFor { viewModel.mainStateFlow.value.tickets == 6 }
        // The database write follows the count on screen.
        var stored: Any? = null
        waitFor {
            // Each check registers a single-value listener whose answer arrives later, so `stored`
            // is read on a later check, not on the one that asked for it.
            Firebase.database.reference.child("users/${user.uid}/tickets").addListenerForSingleValueEvent(
                object : com.google.firebase.database.ValueEventListener {
                    override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
                        stored = snapshot.getValue(Long::class.java)
                    }

                    override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
                }
            )
            stored == 6L
        }
        // The DataStore keeps its three tickets because a signed-in user's reward is written to
        // the database.
        assertEquals(3, storedTickets())
    }
}
