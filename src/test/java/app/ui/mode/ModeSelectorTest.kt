package app.ui.mode

import app.withTestActivity
import app.viewmodel2.mainViewModel
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen: ticking "do not save history" reaches the view model's state. */
@RunWith(RobolectricTestRunner::class)
class ModeSelectorTest {
    val composeRule = createComposeRule()

    @get:Rule val rules: RuleChain = withTestActivity(composeRule)

    @Test fun tickingNaoSalvarHistoricoUpdatesState() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()

        composeRule.setContent { ModeSelector(viewModel) }
        composeRule.onAllNodes(isToggleable())[1].performClick()
        composeRule.waitUntil { viewModel.mainStateFlow.value.naoSalvarHistorico }
    }
}
