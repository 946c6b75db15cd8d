/*
 * Starts one photo capture: it switches the view model into camera mode, then passes the executor
 * and a RequestHandler to the controller's takePicture. A captured bitmap reaches the view model
 * through ViewModelFunctionRef kind 0. Errors go through ScreenLambda kind 0, which shows a toast
 * and closes the camera again.
 */
package app.camera

import android.content.Context
import androidx.compose.runtime.MutableState
import app.camera2.BottomSheetController
import app.viewmodel2.MainViewModel
import app.main.UiState
import br.com.velnodor.ajudaai.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ExecutorService

/**
 * Starts an image capture unless a photo is already loading. Capture
 * failures are reported through the same error callback as the handler.
 */
class CaptureTask(
  private val viewModel: MainViewModel,
  private val billing: BottomSheetController,
  private val executor: ExecutorService,
  private val context: Context,
  private val analytics: FirebaseAnalytics,
  private val state: MutableState<UiState>,
) {
  suspend fun run() {
    if (state.value.showLoadingPhoto) return
    viewModel.setSyncEnabled(false)
    viewModel.setCameraOpen(true)
    val vmRef = ViewModelFunctionRef(0, viewModel)
    val bcReply = ScreenLambda(0, viewModel, context)
    try {
      // A new IO scope is built on every call and handed to the handler; it is not cancelled here.
      val scope = CoroutineScope(Dispatchers.IO)
      billing.takePicture(
        executor,
        RequestHandler(
          reply = bcReply,
          analytics = analytics,
          scope = scope,
          onTextResult = vmRef,
          context = context,
        ),
      )
    } catch (e: Exception) {
      // Only exceptions thrown synchronously by takePicture reach this catch; kind 0 prepends the
      // error string again, and a null message is printed as "null".
      bcReply.invoke("${context.getString(R.string.ajudaai_error_hue)}. ${e.message}")
    }
  }
}
