/*
 * Suspends until the process camera provider is ready, records in cameraReady whether the selected
 * camera exists, then unbinds earlier use cases and binds preview and image capture to the
 * lifecycle owner, routing the preview into the given view. Failures end the call quietly: a null
 * provider leaves cameraReady false, and a destroyed lifecycle resets it to false before anything
 * is bound.
 */
package app.camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun bindCamera(
    context: Context,
    cameraSelector: CameraSelector,
    lifecycleOwner: LifecycleOwner,
    preview: Preview,
    imageCapture: ImageCapture,
    previewView: PreviewView,
    cameraReady: MutableState<Boolean>
) {
    val cameraProvider = try {
        suspendCoroutine<ProcessCameraProvider?> { continuation ->
            try {
                val future = ProcessCameraProvider.getInstance(context)
                // The listener runs on the main executor, so the coroutine resumes there; a failed
                // future resumes with null instead of throwing.
                future.addListener(
                    { continuation.resume(try { future.get() } catch (e: Exception) { null }) },
                    ContextCompat.getMainExecutor(context)
                )
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    } catch (e: Exception) {
        return
    }

    try {
        cameraReady.value = cameraProvider?.hasCamera(cameraSelector) ?: false
    } catch (e: Exception) {
    }

    try {
        if (!cameraReady.value) return

        if (cameraProvider != null) {
            try {
                cameraProvider.unbindAll()
            } catch (e: Exception) {
            }
        }

        // Binding to a destroyed owner is skipped, so nothing is attached to a lifecycle that will
        // not start again.
        val shouldSkip = lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED
        if (shouldSkip) {
            cameraReady.value = false
            return
        }
    } catch (e: Exception) {
        return
    }

    try {
        cameraProvider?.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            imageCapture
        )

        preview.setSurfaceProvider(previewView.surfaceProvider)
    } catch (e: Exception) {
    }
}
