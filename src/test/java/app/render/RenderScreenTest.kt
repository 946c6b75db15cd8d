package app.render

import app.viewmodel2.mainViewModel
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.AjudaAiApplication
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
        val viewModel = mainViewModel()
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
