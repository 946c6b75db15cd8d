package app.render

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.preferences.PreferenceKeys
import app.repository.HistoricoRepository
import app.repository.PromptsRepository
import app.repository.SalvosRepository
import app.viewmodel2.MainViewModel
import app.viewmodel2.ViewModelFactory
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.data.source.local.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The crop route: rotating the captured image hands the turned image back to the view model. */
@RunWith(RobolectricTestRunner::class)
class RenderScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun rotatesTheCapturedImage() {
        val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()
        val db = AppDatabase.getDatabase(app)
        val viewModel = ViewModelFactory(
            SalvosRepository(db.salvoDao()), PromptsRepository(db.promptDao()), HistoricoRepository(),
            PreferenceKeys(app), app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, app
        ).create(MainViewModel::class.java) as MainViewModel
        viewModel.scanImage(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888))

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { RenderScreen(viewModel) }
        compose.onNodeWithContentDescription("Girar para a direita").performClick()
        // The rotation runs off the main thread and posts its result back to the main looper.
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.mainStateFlow.value.imageCaptured?.width == 20
        }

        assertEquals(40, viewModel.mainStateFlow.value.imageCaptured!!.height)
    }
}
