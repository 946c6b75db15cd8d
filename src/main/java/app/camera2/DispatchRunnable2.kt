/*
 * Runs one of many small, unrelated actions through a single Runnable. The integer kind picks the
 * branch, and the untyped target and argument are cast to the types that branch expects. Several
 * branches feed each other: kind 5 runs a CaptureProcessor and posts kind 3 on success or kind 4
 * on failure to the main-thread executor, and those in turn hand kind 8 or kind 7 to the callback
 * holder's own executor. Kind 11 starts or cancels a chained stream future on a preview observer
 * as camera lifecycle updates arrive. Kinds 12 to 14 feed frame requests, output surfaces and
 * input surfaces into a FrameRenderer.
 */
package app.camera2

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface
import androidx.fragment.app.FragmentActivity
import app.adapter.FutureAdapters
import app.capture.CaptureCallbackHolder
import app.capture.CaptureProcessor
import app.capture.CaptureQueue
import app.capture.CaptureRequestTracker
import app.capture.IndexedCallback
import app.capture.ProcessingInput
import app.capture.ProcessingRequest
import app.checks.StateChecks
import app.core.CameraHandle
import app.core.CameraLifecycleState
import app.core.CameraStateUpdate
import app.core.DataStoreImpl2
import app.core.StateObserverWrapper
import app.core.StreamObserverRegistration
import app.coroutines.AppDispatchers
import app.coroutines.LaunchHelper
import app.executors.AppExecutors
import app.fonts.FontCallbackHolder
import app.function.ResultConsumer
import app.futures.ChainedFuture
import app.futures.FutureCallbackRunnable
import app.futures.FutureUtils
import app.futures.ListFuture
import app.observe.ObserverHolder
import app.photo.PhotoState
import app.camera.ScreenLambda
import app.camera.TakePhotoCoroutine
import app.preview.PreviewStreamObserver
import app.preview.PreviewSurfaceImpl
import app.preview.PreviewViewHolder
import app.preview.StreamState
import app.preview.StreamStep
import app.render.FrameRenderer
import app.render.FrameRequest
import app.render.GlRendererCore
import app.render.OutputSurfaceHandle
import app.render.SurfaceReleaseListener
import app.scope.ScopeHandle
import app.tasks.IndexedFutureCallback
import app.threading.ThreadChecks
import app.work.SerialTaskQueue
import app.camera3.TaggedWrapper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.internal.InternalTokenResult
import java.util.concurrent.Future
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several small tasks, chosen by [kind], on [target] with [argument]. */
class DispatchRunnable2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    /**
     * Each call performs exactly one branch. The instance holds only its three constructor values,
     * so running the same object twice repeats the same action.
     */
    override fun run() {
        // Any kind not matched below, including negative values or values above 28, falls into the
        // last branch and is treated as a FirestoreClient call.
        when (kind) {
            // Kinds 0 and 1 differ only in the action type passed to DataStoreImpl2.dispatch. A
            // target of the wrong type fails at its cast before the argument is cast.
            0 -> {
                val setIntPreferenceContinuation = target as SetIntPreferenceContinuation
                (argument as DataStoreImpl2).dispatch(setIntPreferenceContinuation)
            }
            1 -> {
                val clearUserDataAction = target as ClearUserDataAction
                (argument as DataStoreImpl2).dispatch(clearUserDataAction)
            }
            2 -> (target as LifecycleRegistryOwner2).onSurfaceRequested(argument as SurfaceProvisionRequest?)
            // This is the success half of the pipeline that kind 5 starts, and it runs on the main
            // thread. If the tracker was aborted meanwhile, the image is dropped silently.
            // Otherwise the capture future must already be done, or checkState throws with the
            // message shown. The tracker is then completed, and kind 8 delivers the image on the
            // callback holder's executor.
            3 -> {
                val tracker = (target as ProcessingRequest).tracker
                ThreadChecks.checkMainThread()
                if (!tracker.aborted) {
                    StateChecks.checkState(tracker.captureCompleter.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    tracker.complete()
                    val callbackHolder = tracker.callback
                    val imageCaptureHolder = argument as ImageCaptureHolder?
                    val next = DispatchRunnable2(8, callbackHolder, imageCaptureHolder)
                    callbackHolder.executor.execute(next)
                }
            }
            // This is the failure counterpart of kind 3, with the same abort check and the same
            // ordering precondition. The exception, which may be null, is forwarded through kind 7
            // on the callback holder's executor.
            4 -> {
                val tracker = (target as ProcessingRequest).tracker
                ThreadChecks.checkMainThread()
                if (!tracker.aborted) {
                    StateChecks.checkState(tracker.captureCompleter.future.isDone(), "onImageCaptured() must be called before onFinalResult()")
                    tracker.complete()
                    val failure = argument as CaptureProcessingException?
                    ThreadChecks.checkMainThread()
                    val callbackHolder = tracker.callback
                    val next = DispatchRunnable2(7, callbackHolder, failure)
                    callbackHolder.executor.execute(next)
                }
            }
            // The processor runs synchronously on whatever thread runs this runnable, and exactly
            // one follow-up is then posted to the main thread. A CaptureProcessingException is
            // passed on unchanged. OutOfMemoryError and any RuntimeException are wrapped with a
            // message, so kind 4 always receives a CaptureProcessingException. Other Throwables
            // are not caught and propagate out of run.
            5 -> {
                val processor = target as CaptureProcessor
                val input = argument as ProcessingInput
                // The request is read before processing, so both the success post and the failure
                // posts can carry it.
                val request = input.request
                try {
                    val imageCaptureHolder = processor.process(input)
                    AppExecutors.mainThreadExecutor().execute(DispatchRunnable2(3, request, imageCaptureHolder))
                } catch (e: CaptureProcessingException) {
                    AppExecutors.mainThreadExecutor().execute(DispatchRunnable2(4, request, e))
                } catch (e: OutOfMemoryError) {
                    val failure = CaptureProcessingException("Processing failed due to low memory.", e)
                    AppExecutors.mainThreadExecutor().execute(DispatchRunnable2(4, request, failure))
                } catch (e: RuntimeException) {
                    val failure = CaptureProcessingException("Processing failed.", e)
                    AppExecutors.mainThreadExecutor().execute(DispatchRunnable2(4, request, failure))
                }
            }
            // Drops the tracker from the queue's pending collection; nothing else is cleaned up
            // here.
            6 -> (target as CaptureQueue).pendingTrackers.remove(argument as CaptureRequestTracker?)
            // Delivers a processing failure to the holder's callback. A null callback throws
            // IllegalStateException instead of losing the error, although the check itself only
            // tests for null.
            7 -> {
                val callback = (target as CaptureCallbackHolder).callback
                if (callback == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                callback.onError(argument as CaptureProcessingException?)
            }
            // Delivers the captured image by building a TakePhotoCoroutine from the screen, state,
            // context and analytics stored on the callback. It is launched on the background
            // dispatcher within the callback's scope. Unlike kind 7, this branch does not check
            // the callback for null, and the image is cast as non-null.
            8 -> {
                val callback = (target as CaptureCallbackHolder).callback
                val imageCaptureHolder = argument as ImageCaptureHolder
                val dispatcher = AppDispatchers.background
                val screenLambda = callback.screen as ScreenLambda
                val photoState = callback.state as PhotoState
                val context = callback.context as Context
                val analytics = callback.analytics as FirebaseAnalytics
                val takePhotoCoroutine = TakePhotoCoroutine(imageCaptureHolder, photoState, analytics, screenLambda, context, null)
                LaunchHelper.launch(callback.scope as ScopeHandle, dispatcher, null, takePhotoCoroutine, 2)
            }
            // Does nothing if the surface-list future has already finished. Otherwise the
            // completer in argument receives a TimeoutException, and the future is then cancelled
            // with cancel(true), which allows a running computation to be interrupted.
            9 -> {
                val surfaceListFuture = target as ListFuture
                if (!surfaceListFuture.isDone()) {
                    val timeout = TimeoutException("Cannot complete surfaceList within 5000")
                    (argument as androidx.concurrent.futures.k).b(timeout)
                    surfaceListFuture.cancel(true)
                }
            }
            10 -> ((target as ObserverHolder).liveData as androidx.lifecycle.F_2).i(argument as StateObserverWrapper?)
            // Maps a camera lifecycle update onto the preview stream observer. Updates that arrive
            // after the wrapper's active flag is cleared are ignored entirely.
            11 -> {
                val wrapper = target as StateObserverWrapper
                if (wrapper.active.get()) {
                    val update = argument as CameraStateUpdate
                    val observer: PreviewStreamObserver = wrapper.observer
                    val state = update.state
                    val closing = CameraLifecycleState.CLOSING
                    val idle = StreamState.IDLE
                    // CLOSING, CLOSED, RELEASING and RELEASED go to the else branch below; every
                    // other state reaches the inner check.
                    if (state != closing && state != CameraLifecycleState.CLOSED && state != CameraLifecycleState.RELEASING && state != CameraLifecycleState.RELEASED) {
                        // A new stream flow starts only for OPENING, OPEN or PENDING_OPEN, and
                        // only when no flow is already running. For example, an OPEN update that
                        // arrives while isUpdating is true does nothing, so flows never stack. Any
                        // other non-closing state leaves the observer unchanged.
                        if ((state == CameraLifecycleState.OPENING || state == CameraLifecycleState.OPEN || state == CameraLifecycleState.PENDING_OPEN) && !observer.isUpdating) {
                            observer.updateStreamState(idle)
                            val callbacks = ArrayList<Any?>()
                            val camera = observer.cameraInfo as CameraHandle
                            // The same callbacks list is passed to the registration and to the
                            // completion callback below, so both work on one list.
                            val flow = ChainedFuture.from(FutureAdapters.getFuture(StreamObserverRegistration(observer, camera, callbacks)))
                            val firstStep = StreamStep(observer)
                            val firstExecutor = AppExecutors.directExecutor()
                            val transformed = FutureUtils.transform(flow, firstStep, firstExecutor)
                            val secondStep = StreamStep(observer)
                            val secondExecutor = AppExecutors.directExecutor()
                            val chained: ChainedFuture = FutureUtils.transform(transformed, TaggedWrapper(secondStep, 7), secondExecutor)
                            // The final future is stored so the closing branch can cancel it
                            // later.
                            observer.flowFuture = chained
                            val completion = IndexedFutureCallback(observer, callbacks, camera, 9, false)
                            val listenerExecutor = AppExecutors.directExecutor()
                            // The completion callback is attached as a listener on the last future
                            // of the chain, not on the intermediate steps.
                            chained.addListener(FutureCallbackRunnable(0, chained, completion), listenerExecutor)
                            // The flag is set only once the whole chain and its listener are in
                            // place. It blocks a second flow until the closing branch clears it.
                            observer.isUpdating = true
                        }
                    } else {
                        // Closing states always reset the stream state to IDLE. A running flow is
                        // cancelled without interruption and then forgotten. isUpdating is
                        // cleared, so a later open update can start a fresh flow.
                        observer.updateStreamState(idle)
                        if (observer.isUpdating) {
                            observer.isUpdating = false
                            val pending: Future<*>? = observer.flowFuture as ChainedFuture?
                            if (pending != null) {
                                pending.cancel(false)
                                observer.flowFuture = null
                            }
                        }
                    }
                }
            }
            // Queues a frame request; a null argument is passed to the collection unchanged.
            12 -> (target as FrameRenderer).frameRequests.add(argument as FrameRequest?)
            // Registers an output surface with the renderer. The close executor and listener are
            // set under the output's lock, and closeRequested is read inside the same critical
            // section. A close requested before this point is therefore not missed: it is acted on
            // just after the lock is released.
            13 -> {
                val renderer = target as FrameRenderer
                val output = argument as OutputSurfaceHandle
                val executor = renderer.glExecutor
                val closeCallback = IndexedCallback(2, renderer, output)
                val closeRequested = synchronized(output.lock) {
                    output.closeExecutor = executor
                    output.closeListener = closeCallback
                    output.closeRequested
                }
                if (closeRequested) {
                    output.requestClose()
                }
                val surface: Surface = output.surface
                val glRenderer = renderer.glRenderer
                glRenderer.ensureInitialized(true)
                glRenderer.ensureGlThread()
                val outputSurfaceMap = glRenderer.outputSurfaceMap
                // An existing entry for the same Surface is kept as it is; a new entry starts with
                // GlRendererCore.NO_OUTPUT_SURFACE.
                if (!outputSurfaceMap.containsKey(surface)) {
                    outputSurfaceMap.put(surface, GlRendererCore.NO_OUTPUT_SURFACE)
                }
                // The handle-to-surface mapping is recorded even when the surface was already
                // present in the GL map.
                renderer.surfaceOutputs.put(output, surface)
            }
            // Creates an input surface backed by the GL renderer's texture. The input counter is
            // raised before GL setup, so it stays incremented if initialization throws.
            14 -> {
                val renderer = target as FrameRenderer
                renderer.inputSurfaceCount++
                val glRenderer = renderer.glRenderer
                glRenderer.ensureInitialized(true)
                glRenderer.ensureGlThread()
                val textureName = glRenderer.textureName
                val surfaceTexture = SurfaceTexture(textureName)
                val request = argument as SurfaceProvisionRequest
                val resolution = request.resolution
                // Buffers take the requested resolution; for example, a 1280x720 request gives
                // 1280x720 buffers.
                surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(surfaceTexture)
                val releaseListener = SurfaceReleaseListener(renderer, surfaceTexture, surface)
                // The consumer receives the surface, the renderer's GL executor, and a release
                // listener that holds the texture and surface created here.
                request.provideSurface(surface, renderer.glExecutor, releaseListener)
                // Frame-available callbacks go to the renderer itself on its GL handler. They are
                // wired up only after the surface has been handed to the request.
                surfaceTexture.setOnFrameAvailableListener(renderer, renderer.glHandler)
            }
            // The consumer is read from the AtomicReference when this runs, not when the runnable
            // was built, so whichever consumer is current receives the event. A null reference
            // fails the non-null cast.
            15 -> {
                val output = target as OutputSurfaceHandle
                @Suppress("UNCHECKED_CAST")
                ((argument as AtomicReference<*>).get() as ResultConsumer<OutputSurfaceEvent>).accept(OutputSurfaceEvent(output))
            }
            // Runs one task of a serial queue. scheduleNext sits in the finally block, so the
            // queue keeps advancing even when the task throws; the exception still propagates
            // afterwards.
            16 -> {
                val command = target as Runnable
                val queue = argument as SerialTaskQueue
                try {
                    command.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            // Forwards the surface request to the surface handler of the preview view holder
            // wrapped inside the TaggedWrapper.
            17 -> ((target as TaggedWrapper).target as PreviewViewHolder).surfaceHandler.onSurfaceRequested(argument as SurfaceProvisionRequest?)
            // The stored request and size are cleared only when argument is the very same object
            // (identity, not equals). A stale request finishing after a newer one was stored
            // leaves the newer one in place. The state observer registration is removed in either
            // case.
            18 -> {
                val surfaceImpl = target as PreviewSurfaceImpl
                val currentRequest = surfaceImpl.surfaceRequest
                if (currentRequest != null && currentRequest === argument as SurfaceProvisionRequest?) {
                    surfaceImpl.surfaceRequest = null
                    surfaceImpl.surfaceSize = null
                }
                val registration = surfaceImpl.stateObserver
                if (registration != null) {
                    registration.remove()
                    surfaceImpl.stateObserver = null
                }
            }
            // Passes a possibly null typeface to the font callback holder.
            19 -> {
                val typeface = argument as Typeface?
                (target as FontCallbackHolder).onTypefaceLoaded(typeface)
            }
            // Reports the job as finished and passes false, so no reschedule is requested.
            20 -> {
                @Suppress("UNUSED_VARIABLE")
                val unused = JobInfoSchedulerService.a
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            }
            // Kinds 21 to 28 and the final branch each forward target and argument unchanged to
            // one static library helper, with no null check of their own.
            21 -> DefaultFirebaseAppCheck.a(target as DefaultFirebaseAppCheck?, argument as AppCheckToken?)
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val completionSource = argument as TaskCompletionSource<Void>?
                DefaultFirebaseAppCheck.g(target as DefaultFirebaseAppCheck?, completionSource)
            }
            // List<Nothing> is accepted wherever a list of any element type is expected.
            @Suppress("UNCHECKED_CAST")
            23 -> UserMetadata.b(target as UserMetadata?, argument as List<Nothing>?)
            24 -> AndroidAppCheckTokenProvider.f(target as TokenProvider.TokenChangeListener?, argument as AppCheckTokenResult?)
            25 -> AndroidAuthTokenProvider.c(target as TokenProvider.TokenChangeListener?, argument as InternalTokenResult?)
            26 -> ActivityScope.a(target as FragmentActivity?, argument as Runnable?)
            27 -> ActivityScope.b(target as Activity?, argument as Runnable?)
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val completionSource = argument as TaskCompletionSource<Void>?
                FirestoreClient.s(target as FirestoreClient?, completionSource)
            }
            else -> FirestoreClient.u(target as FirestoreClient?, argument as User?)
        }
    }
}
