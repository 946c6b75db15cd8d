// Stand-in for the UMP consent SDK's entry point (UserMessagingPlatform, obfuscated as zza): one
// consent information for the app, and the loader of the consent form, which here is never
// required: a loaded form asks nothing and is dismissed at once.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import android.content.Context
import g5.b_2

class zza private constructor() {
    fun zzb(): zzj = information

    fun zzc(): zzbk = zzbk()

    companion object {
        private val instance = zza()
        private val information = zzj()

        @JvmStatic
        fun zza(context: Context): zza = instance
    }
}

/** Loads the consent form. */
class zzbk internal constructor() {
    fun zzb(onLoaded: zzbi, onFailed: zzbj) = onLoaded.show()
}

/** Shows a loaded form and tells [onDismissed] once it is closed. */
class zzbi(private val activity: Activity, private val onDismissed: b_2) {
    fun show() = onDismissed.showAd()
}

/** A form that failed to load: [onDismissed] is told at once. */
class zzbj(private val onDismissed: b_2)

/** The main-thread check before a form is loaded. */
object zzco {
    @JvmStatic
    fun zza() {}
}
