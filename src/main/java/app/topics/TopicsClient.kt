/*
 * Creates a topics client only when the device's AdServices extension version is high enough,
 * choosing a wrapper mode for it. Requests run in a coroutine and return the source's topics
 * result.
 */
package app.topics

import adservices.Extensions
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topics.GetTopicsRequest2
import topics.TopicsManagerWrapper
import topics.TopicsSource

class TopicsClient(val source: TopicsSource) {
    companion object {
        @JvmStatic
        fun fromContext(context: Context): TopicsClient? {
            // Extensions.version() is only called on API 30 and up. Below that the version counts
            // as 0, so no client is created.
            val ext = if (Build.VERSION.SDK_INT >= 30) Extensions.version() else 0
            // The wrapper mode depends on the AdServices extension version; older versions get no client
            val src = when {
                // Version 5 or higher gives mode 1, exactly 4 gives mode 0, and 3 or lower gives
                // null. For example, version 4 yields a wrapper with mode 0.
                ext >= 5 -> TopicsManagerWrapper(context.getSystemService(TopicsManager::class.java), 1)
                (if (Build.VERSION.SDK_INT >= 30) Extensions.version() else 0) == 4                 -> TopicsManagerWrapper(context.getSystemService(TopicsManager::class.java), 0)

                else -> null
            }
            return src?.let { TopicsClient(it) }
        }
    }

    /**
     * Starts the request as an async coroutine in a new Main-dispatcher scope and hands the
     * resulting Deferred to android.support.v4.media.session.a_2.c, whose result is returned.
     */
    fun fetchTopics(request: GetTopicsRequest2) =
        android.support.v4.media.session.a_2.c(
            CoroutineScope(Dispatchers.Main).async {
                TopicsRequestLambda(this@TopicsClient, request).invoke()
            }
        )
}
