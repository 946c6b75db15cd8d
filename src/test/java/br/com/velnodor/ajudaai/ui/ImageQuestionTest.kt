/*
 * Drives MainActivity under Robolectric through the three ways an image reaches a question: a
 * camera photo after the permission grant, a gallery image whose crop corner is dragged, and a
 * printed page whose words are read into the question field. Each test runs inside onTypingScreen,
 * which launches the activity, gives the view model three tickets, accepts the welcome and then
 * hands the activity and its view model to the test body. Every wait goes through waitFor, which
 * advances the main looper between checks, so state posted to the main thread can land. A crop
 * step has to come before its confirm button is pressed, because the image is only added once the
 * crop is confirmed.
 */
package br.com.velnodor.ajudaai.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import answerserver.AnswerServer
import app.acceptWelcome
import app.questionField
import app.viewmodel2.MainViewModel
import br.com.velnodor.ajudaai.AjudaAiApplication
import br.com.velnodor.ajudaai.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Images on a question: a photo or a picked image goes through the crop route to the question. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageQuestionTest {
    /**
     * An empty rule launches no activity of its own, so each test starts MainActivity through
     * ActivityScenario and the rule finds that composition.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Typed as AjudaAiApplication so the tests can reach appComponent as well as the string
     * resources.
     */
    private val app = ApplicationProvider.getApplicationContext<AjudaAiApplication>()

    /**
     * Runs before each test, so every test starts with the answer server up and with the stored
     * preference reset.
     */
    @Before fun start() {
        AnswerServer.start()
        // The DataStore writes are suspend calls, hence runBlocking; three stored tickets let the
        // questions below be sent.
        runBlocking { app.appComponent.userDataStore.run { resetPreferenceB(); setUserTickets(3) } }
    }

    /**
     * The view model gets three tickets as well, matching the store, and the welcome is put away
     * before the block runs; `use` closes the scenario when the block ends, even if it fails.
     */
    private fun onTypingScreen(block: (MainActivity, MainViewModel) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        activity.mainViewModel.setTickets(3)
        compose.acceptWelcome()
        block(activity, activity.mainViewModel)
    }

    /**
     * Polls for up to 10 seconds; each check first runs 50 ms of main-looper time, so posted work
     * and delays can finish before the condition is read again.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /**
     * The add-image icon opens the source chooser, and its camera entry opens the camera screen;
     * waitForIdle lets that screen compose before the next lookup.
     */
    private fun openCamera() {
        click(R.string.add_image_icon_description)
        compose.onNodeWithText(app.getString(R.string.image_source_camera)).performClick()
        compose.waitForIdle()
    }

    /**
     * Looks up a single node by the content description of a string resource; the click fails if
     * no node matches.
     */
    private fun click(description: Int) = compose.onNodeWithContentDescription(app.getString(description)).performClick()

    /**
     * fetchSemanticsNodes returns an empty list instead of failing, so the crop screen counts as
     * up once its confirm button is present.
     */
    private fun waitForCrop() = waitFor { compose.onAllNodesWithContentDescription(app.getString(R.string.crop_confirm)).fetchSemanticsNodes().isNotEmpty() }

    // On the camera screen: the shutter, then the crop's confirm button.
    private fun takePhotoAndCrop(viewModel: MainViewModel) {
        // The count is read before the shutter so the wait can expect exactly one more image: 0
        // becomes 1 on the first call and 1 becomes 2 on the second.
        val images = viewModel.mainStateFlow.value.imageCropped.size
        click(R.string.image_source_camera)
        waitForCrop()
        click(R.string.crop_confirm)
        waitFor { viewModel.mainStateFlow.value.imageCropped.size == images + 1 }
    }

    @Test fun aPhotoTakenAndCroppedGoesWithTheQuestion() = onTypingScreen { activity, viewModel ->
        // The camera asks for its permission through the main screen's launcher.
        openCamera()
        // The permission button makes the activity request CAMERA, and Robolectric records that
        // request instead of showing a dialog.
        click(R.string.camera_permission_button)
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val request = shadowOf(activity).lastRequestedPermission
        // Robolectric does not answer the request by itself, so the grant is delivered by hand
        // with the recorded request code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The camera view shows only after the activity has handled the granted result.
        waitFor { viewModel.mainStateFlow.value.showCamera }

        // Two photos attached, one taken off again.
        takePhotoAndCrop(viewModel)
        // Confirming the crop leaves the camera screen, so it has to be opened again before the
        // second photo.
        openCamera()
        takePhotoAndCrop(viewModel)
        // The remove button beside the second image (the prompt card has one too), clicked through its action: the
        // app bar lies over the scrolled image list.
        compose.onAllNodes(hasContentDescription(app.getString(R.string.remove_icon_description)) and hasAnySibling(hasContentDescription(app.getString(R.string.editText_placeholder_userName)))).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)
        // Removing the image takes the list from two images back to one.
        waitFor { viewModel.mainStateFlow.value.imageCropped.size == 1 }

        compose.onNode(questionField()).performTextInput("O que há na foto?")
        compose.onNodeWithContentDescription(app.getString(R.string.submit)).performClick()
        // The history state becomes non-empty once the answer has been stored.
        waitFor { viewModel.mutableHistoricoState.value.isNotEmpty() }
        val answer = viewModel.historicoState.value.resposta
        // The answer server echoes the question and the number of images it received, so a reply
        // starting with the question and saying one image shows that the second photo was not
        // sent.
        assertTrue(answer, answer.startsWith("Resposta a: O que há na foto?\n") && answer.contains("Imagens: 1\n"))
        // A new question, from under the answer, goes without the last one's image.
        compose.onNodeWithText(app.getString(R.string.action_menu_consulta)).performSemanticsAction(SemanticsActions.OnClick)
        // Starting a new question from the answer clears the cropped images.
        waitFor { viewModel.mainStateFlow.value.imageCropped.isEmpty() }
        compose.onNode(questionField()).performTextInput("E agora?")
        compose.onNodeWithContentDescription(app.getString(R.string.submit)).performClick()
        // The second answer reports zero images, so the earlier photo did not carry over.
        waitFor { viewModel.historicoState.value.resposta.run { startsWith("Resposta a: E agora?\n") && endsWith("Imagens: 0\n") } }
    }

    /**
     * A blank 300 by 500 PNG is written to a temporary file and delivered as the gallery's result.
     */
    @Test fun aDraggedCornerCropsTheImage() = onTypingScreen { activity, viewModel ->
        val file = File.createTempFile("foto", ".png").apply { outputStream().use { Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        click(R.string.add_image_icon_description)
        compose.onNodeWithText(app.getString(R.string.image_source_gallery)).performClick()
        // Robolectric records the picker intent instead of starting it, and receiveResult feeds
        // the file's URI back to the activity as if the user had picked it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitForCrop()
        // The picture is fitted and centered in the image's place; its bottom-right corner is dragged 40% inward.
        compose.onNodeWithContentDescription(app.getString(R.string.editText_placeholder_userName)).performTouchInput {
            // The picture is fitted inside the node: for a 600 by 800 node the scale is min(2,
            // 1.6) = 1.6, so it is drawn at 480 by 800.
            val scale = minOf(width / 300f, height / 500f)
            // With that scale the corner sits at center plus (239, 399); the minus one keeps the
            // touch just inside the picture.
            val corner = center + Offset(150 * scale - 1, 250 * scale - 1)
            // The drag moves (192, 320), which is 40% of 480 and of 800, so both sides of the crop
            // shrink.
            swipe(corner, corner - Offset(120 * scale, 200 * scale))
        }
        // The first start's tooltip, put away after the drag, keeps the crop.
        compose.onNodeWithText(app.getString(R.string.text_complexActionRow_tooltip)).performClick()
        click(R.string.crop_confirm)
        waitFor { viewModel.mainStateFlow.value.imageCropped.size == 1 }
        val image = viewModel.mainStateFlow.value.imageCropped[0]
        // Both sides have to come out below the source's 300 by 500 for the drag to count as
        // having cropped.
        assertTrue("${image.width}x${image.height}", image.width < 300 && image.height < 500)
    }

    @Test fun printedWordsAreReadIntoTheQuestion() = onTypingScreen { activity, viewModel ->
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A wide white page with large black antialiased text gives the text reader something it
        // can read.
        val page = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888)
        Canvas(page).apply {
            drawColor(Color.WHITE)
            drawText("Quanto vale dois mais dois", 40f, 120f, Paint().apply { textSize = 60f; color = Color.BLACK; isAntiAlias = true })
        }
        val file = File.createTempFile("page", ".png").apply { outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        openCamera()
        // The text tab switches the camera screen into reading text instead of attaching an image.
        compose.onNodeWithText(app.getString(R.string.camera_tab_text)).performClick()
        waitFor { viewModel.mainStateFlow.value.showCamera }
        click(R.string.image_source_gallery)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // The gallery button on the camera screen opens a content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitForCrop()
        click(R.string.crop_confirm)

        // The text read from the page lands in purchaseStateFlow's input.
        waitFor { viewModel.purchaseStateFlow.value.input.isNotEmpty() }
        val question = viewModel.purchaseStateFlow.value.input
        assertTrue(question, question.contains("dois mais dois"))
        // The question field shows the same text that the state holds.
        compose.onNode(hasSetTextAction() and hasText(question)).assertExists()
        // In this mode the page is read, not attached, so no cropped image stays behind.
        assertTrue(viewModel.mainStateFlow.value.imageCropped.isEmpty())
    }
}
