/*
 * Launches MainActivity with ACTION_SEND intents and checks three cases. A text share fills the
 * question field, and an image share at launch brings up the crop screen. An image delivered later
 * through onNewIntent lands in the view model's state as the captured image, with IMAGE type and
 * SHARE origin. Each image is a real PNG served by Robolectric's content resolver under a content
 * URI.
 */
package app.main

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.content.SharedContent
import app.subscription.ProfileSection
import br.com.velnodor.ajudaai.R
import br.com.velnodor.ajudaai.ui.MainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sharing into the app: a text in the launch intent fills the question, an image in the launch intent opens the crop, an
 * image in a new intent becomes the question's image.
 */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test fun sharedTextFillsTheQuestion() {
        // The launch intent carries the text, and the assertion finds it as any node on screen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Quanto é 12 vezes 7?")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.onNodeWithText("Quanto é 12 vezes 7?").assertExists()
        }
    }

    /** A shared 6x4 PNG, as another app's share sends it. */
    private fun sharedImage(): Intent {
        // PNG is lossless, so the quality of 100 has no effect; the width of 6 is what the last
        // test checks.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://galeria/foto.png")
        // Registering the bytes lets the app open an input stream on this URI under Robolectric.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(png.toByteArray()))
        return Intent(context, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
    }

    @Test fun sharedImageAtTheStartOpensTheCrop() {
        ActivityScenario.launch<MainActivity>(sharedImage()).use {
            // The only check is that the crop's confirm control appears within ten seconds.
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(context.getString(R.string.crop_confirm)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test fun sharedImageReachesTheQuestion() {
        val share = sharedImage()
        // Launched without the share, so the image arrives only through onNewIntent, as when the
        // app is already open.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, share)
            }
            // Lets the new intent's work settle before the state is read.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val state = activity.mainViewModel.mainStateFlow.value
                // A width of 6 shows that the bitmap was decoded from the shared PNG.
                assertEquals(6, state.imageCaptured?.width)
                assertEquals(SharedContent.IMAGE, state.sharedContentType)
                assertEquals(ProfileSection.SHARE, state.origemConsulta)
            }
        }
    }
}
