package app.paywall

import app.withTestActivity
import app.viewmodel2.mainViewModel
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.viewmodel2.AuthViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subscription manager without a subscription offers the plans, which opens the paywall. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {
    val composeRule = createComposeRule()

    @get:Rule val rules: RuleChain = withTestActivity(composeRule)

    @Test fun seePlansOpensPaywall() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()

        composeRule.setContent { AuthScreen(viewModel, AuthViewModel()) }
        val seePlans = hasText(app.getString(R.string.paywall_button_see_plans))
        composeRule.onNode(hasScrollAction()).performScrollToNode(seePlans)
        composeRule.onNode(seePlans).performClick()
        composeRule.waitUntil { viewModel.mainStateFlow.value.showPaywall }
    }
}
