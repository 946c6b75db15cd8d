package app.viewmodel2

import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywall's plan labels: the plan's name and its billing period in words. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @Test fun labelsPlansAndPeriods() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val viewModel = mainViewModel()

        assertEquals("Plano semestral", viewModel.getPlanName("semestral"))
        assertEquals("", viewModel.getPlanName(null))
        assertEquals("por mês", viewModel.formatPeriod("P1M", false))
        assertEquals("/ ano", viewModel.formatPeriod("P1Y", true))
        assertEquals("3 dias", viewModel.formatPeriod("P3D", false))
    }
}
