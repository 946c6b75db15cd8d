/*
 * Starts ads initialization on the main dispatcher, but only when the activity's consent
 * information allows ads to be requested.
 */
package app.main

import br.com.velnodor.ajudaai.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun consentAds(activity: MainActivity) {
    if (activity.consentInformation.canRequestAds())
        // Suspends until AdsInitialization finishes on Dispatchers.Main. When ads cannot be
        // requested, the function returns without switching dispatchers.
        withContext(Dispatchers.Main, AdsInitialization(activity, null))
}

/** The coroutine body that ConsentAdLoader launches once consent allows ads. */
class ConsentAdsCoroutine(
    private val activity: MainActivity,
    @Suppress("unused") private val completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = consentAds(activity)
}
