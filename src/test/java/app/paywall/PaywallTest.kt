/*
 * Drives the real main activity under Robolectric to check the paywall, its store-backed purchase
 * and the premium and support notices. onMainScreen launches the activity, takes its view model,
 * dismisses the welcome and then runs the test body. openPaywall, subscribeButton and price build
 * the exact texts the tests match against. FirebaseAuth, Purchases and Firebase.analytics are
 * shared by all tests, so @After resets the signed-in user and the purchase refusal after each
 * one.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.credentials.playservices.GoogleAccount
import androidx.credentials.playservices.GoogleAccountProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import answerserver.AnswerServer
import app.acceptWelcome
import app.idle
import app.questionField
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/**
 * The paywall as a user reaches it from the drawer: the store's three plans with their savings against the monthly
 * one, the purchase behind the Google sign-in, and the premium app once the store grants the entitlement.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * An empty rule: it has no activity of its own and finds the one that ActivityScenario
     * launches in onMainScreen.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()

    @Before fun start() {
        // No Credential Manager service: the Google sign-in goes to the manifest's provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    /** The next app starts with a new anonymous user, unpaid, as a new install does. */
    @After fun newUser() {
        // Replaces any Google user from the test, so the next test's anonymous check holds.
        FirebaseAuth.getInstance().signInAnonymously()
        // Undoes PaymentPendingError or any other refusal a test set. The sign-in test expects
        // StoreProblemError in its error notice.
        Purchases.refusal = PurchasesErrorCode.StoreProblemError
    }

    /**
     * onActivity runs on the main thread before it returns, so viewModel is set when block runs.
     * The welcome is dismissed first because the drawer lies behind it. use closes the scenario
     * after block, so no screen is carried into the next test.
     */
    private fun onMainScreen(block: (MainViewModel) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        lateinit var viewModel: MainViewModel
        scenario.onActivity { viewModel = it.mainViewModel }
        compose.acceptWelcome()
        block(viewModel)
    }

    /**
     * Turns store micros into reais: 19_900_000 / 1_000_000.0 = 19.9, which the pt-BR format shows
     * with a comma, as 19,90 with the real's symbol.
     */
    private fun price(micros: Long) = NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(micros / 1_000_000.0)

    /**
     * Returns a boolean instead of asserting, so it can run inside waitUntil and assertFalse. It
     * matches text as a substring.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** The drawer's Premium button ("see plans"). */
    private fun openPaywall() {
        // Invokes the node's click action directly, without injecting a touch.
        compose.onNodeWithContentDescription(app.getString(R.string.open_menu)).performSemanticsAction(SemanticsActions.OnClick)
        // The PaneTitle ancestor limits the match to the drawer's pane, so a "Premium" text
        // elsewhere on the screen is not clicked.
        compose.onNode(hasText("Premium") and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle)))
            .performSemanticsAction(SemanticsActions.OnClick)
        // The monthly price shows only once the plans have loaded, so the tests wait for it before
        // looking at the cards.
        compose.waitUntil(5_000) { shown(price(19_900_000)) }
    }

    /**
     * Builds the button label, for example price 19,90 with "/ " and the monthly word for
     * R.string.msg_mensal.
     */
    private fun subscribeButton(product: Long, period: Int) =
        app.getString(R.string.paywall_button_subscribe_price, price(product), "/ " + app.getString(period))

    @Test fun showsTheThreePlansWithTheirSavings() = onMainScreen {
        openPaywall()
        // The free plan's card lists its features under its title.
        compose.onNodeWithText(app.getString(R.string.plan_free_feature_daily_limit)).assertExists()
        // Each of the three prices must appear as a whole node's text.
        listOf(19_900_000L, 99_900_000L, 179_900_000L).forEach { compose.onNodeWithText(price(it)).assertExists() }
        // Against 19,90 a month: 99,90 for six months saves 16%, 179,90 a year 25%.
        compose.onNodeWithText(app.getString(R.string.paywall_savings_percent, 16) + "%").assertExists()
        // Monthly for six months is 6 × 19,90 = 119,40, and 99,90 / 119,40 ≈ 0,837 saves 16%. For
        // a year, 12 × 19,90 = 238,80, and 179,90 / 238,80 ≈ 0,753 saves 25%.
        compose.onNodeWithText(app.getString(R.string.paywall_savings_percent, 25) + "%").assertExists()
        compose.onNodeWithText(subscribeButton(19_900_000, R.string.msg_mensal)).assertExists()
        // With the duration left blank, the template's fixed text matches any trial notice as a
        // substring. None may show while the monthly plan is selected.
        assertFalse(shown(app.getString(R.string.paywall_free_trial_text, "")))
        // The yearly plan has the store's free trial.
        compose.onNodeWithText(price(179_900_000)).performClick()
        // Selecting the yearly card changes the button's price and period.
        compose.onNodeWithText(subscribeButton(179_900_000, R.string.msg_anual)).assertExists()
        compose.onNodeWithText(app.getString(R.string.paywall_free_trial_text, "7 " + app.getString(R.string.msg_dias))).assertExists()
    }

    @Test fun buyingAsksAnAnonymousUserToSignInFirst() = onMainScreen { viewModel ->
        GoogleAccountProvider.account = GoogleAccount("Marina Duarte", "marina.duarte@example.com")
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        openPaywall()
        // While the user is anonymous, subscribing shows the login dialog instead of buying.
        compose.onNodeWithText(subscribeButton(19_900_000, R.string.msg_mensal)).performClick()
        compose.onNodeWithText(app.getString(R.string.login_message)).assertExists()
        assertTrue(Firebase.analytics.events.any { it.first == "buy_subscription_login_show" })

        // The dialog ancestor tells the dialog's sign-in button apart from other sign-in texts.
        compose.onNode(hasText(app.getString(R.string.sign_in)) and hasAnyAncestor(isDialog())).performClick()
        // idle() pumps the main looper on each poll. showPurchaseError turns true only after the
        // sign-in and the refused purchase have both run.
        compose.waitUntil(5_000) { idle(); viewModel.planStateFlow.value.showPurchaseError }
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        // The stand-in store refuses the payment: no entitlement, no premium, and its error's notice.
        assertFalse(viewModel.mainStateFlow.value.isPremium)
        // The notice carries the refusal's error code name.
        compose.waitUntil(5_000) { shown(app.getString(R.string.purchase_error, "StoreProblemError")) }
        assertTrue(Firebase.analytics.events.any { it.first == "buy_subscription_login_completed" })
    }

    @Test fun theStoresEntitlementMakesThePremiumApp() = onMainScreen { viewModel ->
        AnswerServer.start()
        // Gives the user tickets so the long question can be sent.
        viewModel.setTickets(3)
        // Grants the active "premium" entitlement on the yearly product to the current customer.
        Purchases.setEntitlement(Purchases.sharedInstance.appUserID, EntitlementInfo("premium", true, "premium_anual"))
        compose.waitUntil { viewModel.mainStateFlow.value.isPremium }
        // A premium question may be longer than the free 2 500 characters.
        val asked = AnswerServer.requests.get()
        // 2501 is one character over the free limit.
        compose.onNode(questionField()).performTextInput("x".repeat(2501))
        compose.onNodeWithContentDescription(app.getString(R.string.submit)).performClick()
        // asked was read before sending, so only a new request to the answer server ends the wait.
        compose.waitUntil(10_000) { idle(); AnswerServer.requests.get() > asked }
    }

    /** The notice of [title] shows, and its support address opens the e-mail of [subject]. */
    private fun supportEmailOf(title: String, subject: String) {
        // idle() lets the store's update reach the screen before the title is looked for.
        compose.waitUntil(5_000) { idle(); shown(title) }
        compose.onNode(hasText(app.getString(R.string.support_email)) and hasAnyAncestor(isDialog())).performClick()
        var intent: Intent? = null
        // nextStartedActivity takes the started intent off the queue. It is polled because the
        // intent is started only after the looper runs.
        compose.waitUntil(5_000) { idle(); intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(Intent.ACTION_SENDTO, intent!!.action)
        assertEquals(subject, intent!!.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test fun aPendingPaymentShowsItsNoticeWithTheSupportEmail() = onMainScreen { viewModel ->
        GoogleAccountProvider.account = GoogleAccount("Marina Duarte", "marina.duarte@example.com")
        // Makes the purchase fail as pending. @After restores the default refusal.
        Purchases.refusal = PurchasesErrorCode.PaymentPendingError
        openPaywall()
        compose.onNodeWithText(subscribeButton(19_900_000, R.string.msg_mensal)).performClick()
        compose.onNode(hasText(app.getString(R.string.sign_in)) and hasAnyAncestor(isDialog())).performClick()
        // The subject joins two strings with " | ".
        supportEmailOf(app.getString(R.string.subscription_card_status_pending), app.getString(R.string.bug_report_subject_pre_prefix) + " | " + app.getString(R.string.bug_report_subject_prefix))
        assertFalse(viewModel.mainStateFlow.value.isPremium)
    }

    @Test fun aSubscriptionOnHoldOrPausedShowsItsNoticeWithTheSupportEmail() = onMainScreen { viewModel ->
        val customer = Purchases.sharedInstance.appUserID
        // On hold: the store found a billing problem and the entitlement is no longer active.
        Purchases.setEntitlement(customer, EntitlementInfo("premium", false, "premium_mensal", willRenew = true, billingIssueDetectedAt = Date()))
        // billingIssueDetectedAt with an inactive entitlement is the on-hold case, and its e-mail
        // subject is the app name with the hold subject.
        supportEmailOf(app.getString(R.string.on_hold_dialog_title), app.getString(R.string.app_name) + " | " + app.getString(R.string.subject_hold))
        assertTrue(Firebase.analytics.events.any { it.first == "support_on_hold_dialog" })
        // Paused: not active, renewing once resumed.
        Purchases.setEntitlement(customer, EntitlementInfo("premium", false, "premium_mensal", willRenew = true))
        supportEmailOf(app.getString(R.string.support_paused_title), app.getString(R.string.gw_help_long_title) + " | " + app.getString(R.string.support_relevant_data))
        assertTrue(Firebase.analytics.events.any { it.first == "support_paused_dialog" })
        // Once the paused entitlement replaces the on-hold one, the on-hold flag is cleared.
        assertFalse(viewModel.planStateFlow.value.showSubsOnHold)
    }
}
