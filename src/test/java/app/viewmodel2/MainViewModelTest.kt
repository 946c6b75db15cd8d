/*
 * Calls MainViewModel's label helpers and its customer-info handler directly, with no screen. The
 * second test pushes one RevenueCat CustomerInfo after another into the same view model, so each
 * case overwrites the last. For each one it reads isPremium from mainStateFlow and
 * subscriptionState from planStateFlow.
 */
package app.viewmodel2

import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.data.SubscriptionState
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywall's plan labels, and the subscription's state as the store's premium entitlement tells it. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @Test fun labelsPlansAndPeriods() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()

        assertEquals("Plano semestral", viewModel.getPlanName("semestral"))
        // A null plan name gives an empty string rather than an error.
        assertEquals("", viewModel.getPlanName(null))
        // Periods are ISO 8601 durations: P1M is a month, P1Y a year and P3D three days. Here true
        // gave the short "/ ano" form, and false the spelled-out "por mês" and "3 dias".
        assertEquals("por mês", viewModel.formatPeriod("P1M", false))
        assertEquals("/ ano", viewModel.formatPeriod("P1Y", true))
        assertEquals("3 dias", viewModel.formatPeriod("P3D", false))
    }

    @Test fun theSubscriptionStateFollowsThePremiumEntitlement() {
        val viewModel = mainViewModel()
        // Builds customer info holding the entitlement under its own identifier, or holding none
        // for null, and hands it to the view model. isPremium must follow the entitlement's
        // isActive, and a missing entitlement counts as not premium.
        fun stateOf(entitlement: EntitlementInfo?): SubscriptionState {
            val customerInfo = CustomerInfo("customer")
            entitlement?.let { customerInfo.entitlements.all[it.identifier] = it }
            viewModel.updateCustomerInfo(customerInfo)
            assertEquals(entitlement?.isActive == true, viewModel.mainStateFlow.value.isPremium)
            return viewModel.planStateFlow.value.subscriptionState
        }
        val billingIssue = Date()

        // The cases in order: active with renewal is ACTIVE, active without renewal is CANCELED,
        // and active with a billing issue is IN_GRACE_PERIOD. Inactive with renewal and a billing
        // issue is ON_HOLD, inactive with renewal alone is PAUSED, and inactive with the defaults
        // is EXPIRED.
        assertEquals(SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED, stateOf(null))
        assertEquals(SubscriptionState.SUBSCRIPTION_STATE_ACTIVE, stateOf(EntitlementInfo("premium", true)))
        assertEquals(SubscriptionState.SUBSCRIPTION_STATE_CANCELED, stateOf(EntitlementInfo("premium", true, willRenew = false)))
        assertEquals(SubscriptionState.SUBSCRIPTION_STATE_IN_GRACE_PERIOD, stateOf(EntitlementInfo("premium", true, billingIssueDetectedAt = billingIssue)))
        assertEquals(SubscriptionState.SUBSCRIPTION_STATE_ON_HOLD, stateOf(EntitlementInfo("premium", false, willRenew = true, billingIssueDetectedAt = billingIssue)))
        // The on-hold and paused states also raise their own flags in planStateFlow.
        assertTrue(viewModel.planStateFlow.value.showSubsOnHold)
        assertEquals(SubscriptionState.SUBSCRIPTION_STATE_PAUSED, stateOf(EntitlementInfo("premium", false, willRenew = true)))
        assertTrue(viewModel.planStateFlow.value.showSubsPaused)
        assertEquals(SubscriptionState.SUBSCRIPTION_STATE_EXPIRED, stateOf(EntitlementInfo("premium", false)))
    }
}
