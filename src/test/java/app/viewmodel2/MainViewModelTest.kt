package app.viewmodel2

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.preferences.PreferenceKeys
import app.repository.HistoricoRepository
import app.repository.PromptsRepository
import app.repository.SalvosRepository
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.data.source.local.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywall's plan labels: the plan's name and its billing period in words. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    @Test fun labelsPlansAndPeriods() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val db = AppDatabase.getDatabase(app)
        val viewModel = ViewModelFactory(
            SalvosRepository(db.salvoDao()), PromptsRepository(db.promptDao()), HistoricoRepository(),
            PreferenceKeys(app), app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, app
        ).create(MainViewModel::class.java) as MainViewModel

        assertEquals("Plano semestral", viewModel.getPlanName("semestral"))
        assertEquals("", viewModel.getPlanName(null))
        assertEquals("por mês", viewModel.formatPeriod("P1M", false))
        assertEquals("/ ano", viewModel.formatPeriod("P1Y", true))
        assertEquals("3 dias", viewModel.formatPeriod("P3D", false))
    }
}
