/*
 * Coroutine block for the example image. It loads a bitmap off the main thread, then updates the
 * view model and records an analytics event.
 */
package app.drawer

import android.content.Context
import android.graphics.Bitmap
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ExampleImageLoader(
    private val onStartLoading: () -> Unit,
    private val sharedViewModel: MainViewModel,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val ctx: Context,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The steps run in order on the caller's dispatcher once the bitmap is ready.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The Default dispatcher keeps bitmap work off the main thread, and this line suspends
        // until the task returns.
        val bmp: Bitmap? = withContext(Dispatchers.Default, LoadBitmapTask(ctx, null) as suspend CoroutineScope.() -> Bitmap?)
        onStartLoading.invoke()
        // If the task returns null, the !! throws NullPointerException, and none of the later
        // steps run.
        sharedViewModel.scanImage(bmp!!)
        MainViewModel.setLoadingFlag(sharedViewModel, false)
        sharedViewModel.setErrorShown(true)
        firebaseAnalytics.logEvent("see_example", null)
    }
}
