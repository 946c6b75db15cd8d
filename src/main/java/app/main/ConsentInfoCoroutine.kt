/*
 * Gets the consent information, stores it on the activity, asks it to refresh the consent status,
 * and starts ads on the main dispatcher when requesting ads is already allowed.
 */
package app.main

import br.com.velnodor.ajudaai.ui.MainActivity
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun consentInfo(activity: MainActivity) {
    try {
        val params = g5.g_2()
        val consentInformation: zzj = zza.zza(activity.applicationContext).zzb()
        // Stored before the request so that the canRequestAds check below and consentAds read this
        // same instance.
        activity.consentInformation = consentInformation
        // The failure callback is empty, so a failed update gets no handling of its own.
        consentInformation.requestConsentInfoUpdate(activity, params,
            ConsentRewardListener(activity), { })
        if (activity.consentInformation.canRequestAds())
            withContext(Dispatchers.Main, AdsInitialization(activity, null))
    } catch (e: Exception) {
        // Consent failures are ignored; ads are then not initialized
    }
}
