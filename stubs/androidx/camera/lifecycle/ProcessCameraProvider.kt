// Stand-in for CameraX's ProcessCameraProvider: a back and a front camera, bound to lifecycles in memory.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import com.google.common.util.concurrent.ListenableFuture

/**
 * Both lenses always count as present here and the instance future is already done, unlike
 * CameraX, which checks the device's cameras and completes the future after setup.
 */
class ProcessCameraProvider private constructor() {
    private val bound = mutableSetOf<UseCase>()

    fun hasCamera(cameraSelector: CameraSelector): Boolean =
        cameraSelector.lensFacing == CameraSelector.LENS_FACING_BACK ||
            cameraSelector.lensFacing == CameraSelector.LENS_FACING_FRONT

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        check(lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "lifecycle is destroyed" }
        require(hasCamera(cameraSelector)) { "no camera matches the selector" }
        useCases.forEach {
            require(it !in bound) { "use case is already bound" }
            it.boundLensFacing = cameraSelector.lensFacing
            bound += it
        }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) useCases.forEach(::unbind)
        })
    }

    fun unbindAll() {
        bound.toList().forEach(::unbind)
    }

    private fun unbind(useCase: UseCase) {
        useCase.boundLensFacing = null
        bound -= useCase
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            DoneFuture(instance)
    }
}

// A future that already holds its value, so listeners run at once on their executor.
private class DoneFuture<V>(private val value: V) : ListenableFuture<V> {
    override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
    override fun cancel(mayInterruptIfRunning: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = true
    override fun get() = value
    override fun get(timeout: Long, unit: TimeUnit) = value
}
