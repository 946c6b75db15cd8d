// Stand-in for the UMP consent SDK's consent information (ConsentInformation, obfuscated as zzj):
// no consent is required here, so ads may be requested.
package com.google.android.gms.internal.consent_sdk

class zzj {
    fun canRequestAds(): Boolean = true
}
