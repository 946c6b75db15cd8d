/*
 * Composes AuthScreen on its own, in the activity that withTestActivity provides, to check the
 * subscription manager's card and buttons. manager stores an entitlement for the current customer
 * and then composes the screen. scrollTo fails when no node matches, so it also asserts that the
 * text exists. @After signs in a new anonymous user so entitlements do not carry over.
 */
package app.paywall

import app.withTestActivity
import app.viewmodel2.mainViewModel
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.viewmodel2.AuthViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The subscription manager: without a subscription its plans open the paywall and its Play Store button the
 * subscriptions page; with the store's premium entitlement it shows the plan, and an expired one its notice.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {
    /**
     * Not annotated as a rule itself: withTestActivity wraps it in the RuleChain below, which sets
     * the order of the rules.
     */
    val composeRule = createComposeRule()

    @get:Rule val rules: RuleChain = withTestActivity(composeRule)

    @Test fun seePlansOpensPaywall() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()

        composeRule.setContent { AuthScreen(viewModel, AuthViewModel()) }
        val seePlans = hasText(app.getString(R.string.paywall_button_see_plans))
        // The button may lie below the visible part of the scrolling column, so the test scrolls
        // the container to it before clicking.
        composeRule.onNode(hasScrollAction()).performScrollToNode(seePlans)
        composeRule.onNode(seePlans).performClick()
        // The click only sets the flag that opens the paywall.
        composeRule.waitUntil { viewModel.mainStateFlow.value.showPaywall }
    }

    /** The next app starts with a new anonymous user, unpaid. */
    @After fun newUser() {
        FirebaseAuth.getInstance().signInAnonymously()
    }

    /**
     * The entitlement is stored before the screen is composed.
     */
    private fun manager(entitlement: EntitlementInfo) {
        Purchases.setEntitlement(Purchases.sharedInstance.appUserID, entitlement)
        composeRule.setContent { AuthScreen(mainViewModel(), AuthViewModel()) }
    }

    private fun scrollTo(text: String) {
        // Substring match, because the plan id or status may be part of a longer text.
        composeRule.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))
    }

    @Test fun showsThePlanOfThePremiumEntitlement() {
        // The entitlement expires 86_400_000 ms (one day) from now.
        manager(EntitlementInfo("premium", true, "premium_anual", Date(System.currentTimeMillis() + 86_400_000)))
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        scrollTo(app.getString(R.string.subscription_status_active))
        scrollTo("premium_anual")
    }

    @Test fun anExpiredSubscriptionShowsItsNotice() {
        // Inactive, and expired one day ago.
        manager(EntitlementInfo("premium", false, "premium_mensal", Date(System.currentTimeMillis() - 86_400_000)))
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        scrollTo(app.getString(R.string.subscription_card_status_expired))
        scrollTo(app.getString(R.string.text_restore_purchase))
    }

    @Test fun playStoreButtonOpensSubscriptions() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        composeRule.setContent { AuthScreen(mainViewModel(), AuthViewModel()) }
        val playStore = hasText(app.getString(R.string.play_store_subscriptions_button))
        composeRule.onNode(hasScrollAction()).performScrollToNode(playStore)
        composeRule.onNode(playStore).performClick()
        // The intent is read right after the click, with no wait.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The button opens the Play Store's account subscriptions page.
        assertEquals("https://play.google.com/store/account/subscriptions", intent.dataString)
    }
}
