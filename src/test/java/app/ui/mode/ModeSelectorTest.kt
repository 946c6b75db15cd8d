package app.ui.mode

import app.viewmodel2.mainViewModel
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen: ticking "do not save history" reaches the view model's state. */
@RunWith(RobolectricTestRunner::class)
class ModeSelectorTest {
    val composeRule = createComposeRule()

    // The compose rule starts a ComponentActivity, which the app's manifest does not declare.
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    @Test fun tickingNaoSalvarHistoricoUpdatesState() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()

        composeRule.setContent { ModeSelector(viewModel) }
        composeRule.onAllNodes(isToggleable())[1].performClick()
        composeRule.waitUntil { viewModel.mainStateFlow.value.naoSalvarHistorico }
    }
}
