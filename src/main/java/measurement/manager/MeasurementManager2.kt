/*
 * Defines a measurement API whose calls return ListenableFutures: the API status and registration
 * of attribution sources and triggers. The factory returns an implementation backed by
 * MeasurementDataSource only on Android R or newer with an ad services extension version of at
 * least 5. Otherwise it returns null, so callers must handle the absent case.
 */
package measurement.manager

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import app.adservices.AdServicesVersion
import app.measurement.MeasurementDataSource
import com.google.common.util.concurrent.ListenableFuture

abstract class MeasurementManager2 {
    abstract fun getMeasurementApiStatus(): ListenableFuture<Int>
    abstract fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Unit>
    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit>

    companion object {
        @JvmStatic
        fun getMeasurementManager(context: Context): MeasurementManagerImpl? {
            val sdkExt = AdServicesVersion

            val measurementManager = if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES
            .R
        ) {
                sdkExt.version()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The measurement API needs ad services extension version 5 or newer.
                    if (sdkExt.version() >= 5) {
                        MeasurementDataSource(context)
                    } else null
                } else null
            } else null

            // Null from either version check passes straight through as a null manager.
            return measurementManager?.let { MeasurementManagerImpl(it) }
        }
    }
}
