// Stand-in for the UMP consent SDK's consent information (ConsentInformation, obfuscated as zzj):
// no consent is required here, so an update succeeds at once and ads may be requested.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import g5.e_2
import g5.g_2

class zzj {
    fun canRequestAds(): Boolean = true

    fun requestConsentInfoUpdate(activity: Activity, params: g_2, onUpdated: e_2, onFailed: (Any?) -> Unit) {
        onUpdated.onConsentInfoUpdateSuccess()
    }
}
