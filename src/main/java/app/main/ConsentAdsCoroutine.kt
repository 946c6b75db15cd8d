package app.main

import br.com.velnodor.ajudaai.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads consentInformation, which consentInfo assigns, so consentInfo must run first. If ads
 * cannot be requested, nothing happens.
 */
suspend fun consentAds(activity: MainActivity) {
    if (activity.consentInformation.canRequestAds())
        withContext(Dispatchers.Main, AdsInitialization(activity, null))
}
