/*
 * Implements the measurement calls by running each request on a fresh CoroutineScope on
 * Dispatchers.Default. The request is started with async, and the resulting Deferred is passed to
 * a_2.c, whose result is returned as the ListenableFuture. Every call to status or registration
 * gets its own scope, with no parent job held by this class. The web registration and deletion
 * methods throw on every call.
 */
package measurement.manager

import android.net.Uri
import android.support.v4.media.session.a_2
import android.view.InputEvent
import app.measurement.DeletionRequest
import app.measurement.MeasurementDataSource
import app.measurement.WebSourceRegistrationRequest
import app.measurement.WebTriggerRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementManagerImpl(@JvmField val service: MeasurementDataSource) : MeasurementManager2() {

    override fun getMeasurementApiStatus(): ListenableFuture<Int> {
        // A new scope per call means nothing here cancels the request once it has started.
        val scope = CoroutineScope(Dispatchers.Default)
        return a_2.c(scope.async { service.getMeasurementApiStatus() })
    }

    override fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Unit> {
        val scope = CoroutineScope(Dispatchers.Default)
        return a_2.c(scope.async { service.registerSource(attributionSource, inputEvent) })
    }

    override fun registerTrigger(trigger: Uri): ListenableFuture<Unit> {
        val scope = CoroutineScope(Dispatchers.Default)
        return a_2.c(scope.async { service.registerTrigger(trigger) })
    }

    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
