/*
 * One Runnable type carries up to three arguments and a kind code. On run it casts the arguments
 * and makes the one call that kind selects. The calls cover camera listener and callback
 * registration, state posting, range application, surface requests, and deferred work for
 * Firestore, performance transport, remote config, billing and emoji font loading. Each branch
 * does a single action and returns, and nothing is stored. Callers must pass objects of the types
 * the chosen branch casts to, or run throws ClassCastException.
 */
package app.camera2;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;

import app.billing.BillingConnection;
import app.camera.capturesession.SessionCallbacks;
import app.camera.capturesession.SessionStateCallback;
import app.camera.concurrent.SerialExecutor;
import app.camera.control.CameraController;
import app.camera.futures.ChainedFuture;
import app.camera.graph.EdgeRouter;
import app.camera.impl.SessionCallback;
import app.camera.impl.StateValue;
import app.camera.impl.SurfaceListener;
import app.camera.listeners.CaptureListener;
import app.camera.logging.Logger;
import app.camera.session.SessionController;
import app.camera.session.StreamEdge;
import app.camera.state.StateHolder;
import app.camera.view.CallbackRegistry;
import app.camera.view.SurfaceCallbackState;
import app.camera.view.SurfaceViewProvider;
import app.emoji.FontConfig;
import app.emoji.FontLoadCallback;
import app.emoji.FontLoaderImpl;
import app.fonts.FontConfigs;
import app.functions.ResultCallback;
import app.text.FontLoader;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher;
import com.revenuecat.purchases.interfaces.Callback;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {

    /**
     * The receiver or first argument of the call chosen by kind; secondary and tertiary supply the
     * remaining arguments in order.
     */
    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    /**
     * Selects the branch in run; 0 to 21 have their own cases, and any other value, negative or
     * above 21, runs the surface-prepared callback in default.
     */
    public final int kind;

    public DispatchRunnable(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BottomSheetController) this.primary).setCaptureListener((Executor) this.secondary, (CaptureListener) this.tertiary);
                return;
            case 1: {
                // The future and its completer are wrapped into a ForwardingTask of kind 9 and
                // queued on the serial executor, so the forwarding runs in that executor's order,
                // not on the current thread.
                ForwardingTask task = new ForwardingTask(9, (ChainedFuture) this.secondary, (androidx.concurrent.futures.k) this.tertiary);
                ((SerialExecutor) this.primary).execute(task);
                return;
            }
            case 2: {
                androidx.lifecycle.D_2 liveData = (androidx.lifecycle.F_2) ((StateHolder) this.primary).liveData;
                StateValue previous = (StateValue) this.secondary;
                // A null previous value skips the first call; the new value in tertiary is passed
                // on in every case.
                if (previous != null) {
                    liveData.i(previous);
                }
                liveData.f((StateValue) this.tertiary);
                return;
            }
            case 3: {
                ResetPreferenceKContinuation range = (ResetPreferenceKContinuation) this.secondary;
                androidx.concurrent.futures.k completer = (androidx.concurrent.futures.k) this.tertiary;
                SessionController controller = (SessionController) this.primary;
                // getClass serves as a null check, so a null controller throws before the range is
                // applied.
                controller.getClass();
                try {
                    controller.processor.applyRange(range);
                    completer.a(null);
                } catch (RuntimeException e) {
                    completer.b(e);
                }
                return;
            }
            case 4:
                // The active flag is read when the task runs, not when it was built, so the branch
                // reflects the controller's state at that moment.
                if (((SessionController) this.primary).active) {
                    ((Runnable) this.secondary).run();
                } else {
                    ((Runnable) this.tertiary).run();
                }
                return;
            case 5:
                ((EdgeRouter) this.primary).route((StreamEdge) this.secondary, (Map.Entry) this.tertiary);
                return;
            case 6: {
                SurfaceCallbackState state = ((SurfaceViewProvider) this.primary).surfaceCallback;
                // Any pending work on the surface state is cancelled first, so the new request
                // cannot race with an earlier one.
                state.cancelPending();
                boolean releasePending = state.releasePending;
                OutputSurfaceRequest request = (OutputSurfaceRequest) this.secondary;
                // If a release was pending, the flag is cleared and the request is marked not
                // provided, with its surface completer set to null, so the requester gets no
                // surface and the request is not stored.
                if (releasePending) {
                    state.releasePending = false;
                    request.markNotProvided();
                    request.surfaceCompleter.set(null);
                } else {
                    state.request = request;
                    state.listener = (SurfaceListener) this.tertiary;
                    Size resolution = request.resolution;
                    state.targetSize = resolution;
                    state.surfaceReady = false;
                    // When an immediate draw is not possible, the holder is fixed to the requested
                    // resolution, for example 1280x720, so the SurfaceView's buffers match it
                    // before the surface is used.
                    if (!state.tryDraw()) {
                        Logger.debug("SurfaceViewImpl");
                        state.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                }
                return;
            }
            case 7: {
                ResultCallback callback = (ResultCallback) this.tertiary;
                // Kinds 7 through 19 only unpack the three fields into a static call on a library
                // class, passing primary first and tertiary last; the effect of each call is
                // defined by that class.
                GoogleDeviceIdentifiersFetcher.a((GoogleDeviceIdentifiersFetcher) this.primary, (Application) this.secondary, callback);
                return;
            }
            case 8: {
                FirebaseFirestoreException exception = (FirebaseFirestoreException) this.tertiary;
                AsyncEventListener.a((AsyncEventListener) this.primary, this.secondary, exception);
                return;
            }
            case 9: {
                BundleReader bundleReader = (BundleReader) this.secondary;
                LoadBundleTask loadTask = (LoadBundleTask) this.tertiary;
                FirestoreClient.c((FirestoreClient) this.primary, bundleReader, loadTask);
                return;
            }
            case 10: {
                TaskCompletionSource source = (TaskCompletionSource) this.tertiary;
                FirestoreClient.e((FirestoreClient) this.primary, (List) this.secondary, source);
                return;
            }
            case 11: {
                TaskCompletionSource source = (TaskCompletionSource) this.tertiary;
                FirestoreClient.i((FirestoreClient) this.primary, (String) this.secondary, source);
                return;
            }
            case 12: {
                Throwable[] errors = (Throwable[]) this.secondary;
                Semaphore semaphore = (Semaphore) this.tertiary;
                AsyncQueue.b((Runnable) this.primary, errors, semaphore);
                return;
            }
            case 13: {
                TaskCompletionSource source = (TaskCompletionSource) this.tertiary;
                AsyncQueue.c((Callable) this.primary, (Executor) this.secondary, source);
                return;
            }
            case 14: {
                PerfSession session = (PerfSession) this.tertiary;
                SessionManager.a((SessionManager) this.primary, (Context) this.secondary, session);
                return;
            }
            case 15: {
                ApplicationProcessState processState = (ApplicationProcessState) this.tertiary;
                TransportManager.f((TransportManager) this.primary, (GaugeMetric) this.secondary, processState);
                return;
            }
            case 16: {
                ApplicationProcessState processState = (ApplicationProcessState) this.tertiary;
                TransportManager.c((TransportManager) this.primary, (TraceMetric) this.secondary, processState);
                return;
            }
            case 17: {
                ApplicationProcessState processState = (ApplicationProcessState) this.tertiary;
                TransportManager.d((TransportManager) this.primary, (NetworkRequestMetric) this.secondary, processState);
                return;
            }
            case 18: {
                ConfigContainer container = (ConfigContainer) this.tertiary;
                ConfigGetParameterHandler.a((BiConsumer) this.primary, (String) this.secondary, container);
                return;
            }
            case 19: {
                Callback callback = (Callback) this.tertiary;
                PurchasesOrchestrator$Companion$canMakePayments$2$1.b((BillingConnection) this.primary, (AtomicBoolean) this.secondary, callback);
                return;
            }
            case 20: {
                FontLoader loader = (FontLoader) this.primary;
                Logger callback = (Logger) this.secondary;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.tertiary;
                // getClass acts as a null check on the loader before any work starts.
                loader.getClass();
                try {
                    FontConfig config = FontConfigs.create(loader.context);
                    if (config == null) {
                        // This exception is caught by the handler below, so a missing font
                        // provider is reported through onLoadFailed rather than thrown out of run.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoaderImpl loaderImpl = (FontLoaderImpl) config.loader;
                    // The executor is stored under the loader's own lock before load is called, so
                    // the loader already holds it when loading begins; the callback is built with
                    // the same executor.
                    synchronized (loaderImpl.lock) {
                        loaderImpl.executor = executor;
                    }
                    config.loader.load(new FontLoadCallback(callback, executor));
                } catch (Throwable e) {
                    callback.onLoadFailed(e);
                    executor.shutdown();
                }
                return;
            }
            case 21: {
                CallbackRegistry registry = ((CameraController) this.primary).callbackRegistry;
                HashSet callbacks = (HashSet) registry.callbacks;
                SessionCallback sessionCallback = (SessionCallback) this.tertiary;
                // The callback is added to the set and mapped to its executor; registering the
                // same callback again keeps one set entry and replaces its executor in the map.
                callbacks.add(sessionCallback);
                ((ArrayMap) registry.executors).put(sessionCallback, (Executor) this.secondary);
                return;
            }
            default:
                // Reached by kind 22 and every unlisted kind.
                SessionCallbacks.onSurfacePrepared(((SessionStateCallback) this.primary).callback, (CameraCaptureSession) this.secondary, (Surface) this.tertiary);
                return;
        }
    }
}
