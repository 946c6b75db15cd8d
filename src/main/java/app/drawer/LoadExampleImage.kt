/*
 * Loads an example bitmap off the main thread, passes it to the view model for scanning, sets two
 * view model flags and logs an analytics event, in that order.
 */
package app.drawer

import android.content.Context
import android.graphics.Bitmap
import app.viewmodel2.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementing the suspend function type lets callers run this object by invoking it from a
 * coroutine.
 */
class LoadExampleImage(

    private val view: MainViewModel,

    private val context: Context,

    private val analytics: FirebaseAnalytics

) : suspend (CoroutineScope) -> Unit {



    override suspend fun invoke(scope: CoroutineScope) {

        // The example bitmap is loaded on the IO dispatcher, then shown on the caller's context
        val bitmap: Bitmap? = withContext(Dispatchers.IO, LoadDrawerBitmap(context, null) as suspend CoroutineScope.() -> Bitmap?)

        // A null bitmap throws here, so the flag updates and the event below are skipped.
        view.scanImage(bitmap!!)

        view.setBillingReady(false)

        view.setReviewShown(true)

        // The event is sent with no parameters.
        analytics.logEvent("see_example", null)

    }

}
