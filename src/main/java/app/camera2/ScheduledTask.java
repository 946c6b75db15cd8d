/*
 * A deferred action that rebuilds a camera use case's session pipeline, where kind selects image
 * capture (0), preview (1) or a shared stream (anything else). Each branch checks that the use
 * case still has a camera and that the stored session id equals its current camera id; on a
 * mismatch the rebuild is skipped. For image capture, picture requests are paused, and any
 * unfinished in-flight request is aborted and requeued at the front. The pipeline is then
 * recreated and session configs updated before requests resume.
 */
package app.camera2;

import app.camera.capture.PendingCapture;
import app.camera.capture.PictureRequest;
import app.camera.capture.PictureRequestManager;
import app.camera.futures.CancellableFuture;
import app.camera.impl.CameraHandle;
import app.camera.impl.CaptureConfig;
import app.camera.impl.DeferredAction;
import app.camera.impl.OutputSpec;
import app.camera.impl.PreviewConfig;
import app.camera.impl.StreamConfig;
import app.camera.logging.Logger;
import app.camera.sharing.SharedStreamGroup;
import app.camera.sharing.SharedStreamUseCase;
import app.camera.threads.Threads;

import java.util.Iterator;
import java.util.Objects;

public final class ScheduledTask implements DeferredAction {

    public final String sessionId;

    public final StreamConfig config;

    public final OutputSpec callback;

    public final CameraUseCase target;

    public final int kind;

    public ScheduledTask(CameraUseCase target, String sessionId, StreamConfig config, OutputSpec callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.sessionId = sessionId;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Boolean boolEquals;
        int kind = this.kind;
        CameraUseCase useCase = this.target;
        switch (kind) {
            case 0:
                BottomSheetController bottomSheetController = (BottomSheetController) useCase;
                CameraHandle imageCamera = bottomSheetController.getCamera();
                String imageSessionId = this.sessionId;
                // With no camera attached the check is false, so a detached use case is never
                // rebuilt, even if the ids would match.
                if (imageCamera == null) {
                    boolEquals = false;
                } else {
                    boolEquals = Objects.equals(imageSessionId, bottomSheetController.getCameraId());
                }
                if (boolEquals.booleanValue()) {
                    PictureRequestManager manager = bottomSheetController.pictureManager;
                    manager.getClass();
                    // The picture manager and pending capture must be touched only on the main
                    // thread; each step asserts it.
                    Threads.assertMainThread();
                    manager.paused = true;
                    PendingCapture pending = manager.currentRequest;
                    if (pending != null) {
                        Threads.assertMainThread();
                        // Only a request whose completion future has not finished is aborted; a
                        // completed one is left untouched.
                        if (!pending.completion.future.isDone()) {
                            CaptureError error = new CaptureError("The request is aborted silently and retried.", null);
                            Threads.assertMainThread();
                            pending.aborted = true;
                            CancellableFuture future = pending.captureFuture;
                            Objects.requireNonNull(future);
                            future.cancel(true);
                            pending.resultCallback.onFailure(error);
                            pending.captureCompleter.set(null);
                            PictureRequest request = pending.request;
                            PictureRequestManager requestManager = pending.manager;
                            requestManager.getClass();
                            Threads.assertMainThread();
                            Logger.debug("TakePictureManager");
                            // The aborted request goes to the front of the queue, so it is retried
                            // before any requests queued after it.
                            requestManager.pendingRequests.addFirst(request);
                            requestManager.issueNextRequest();
                        }
                    }
                    // The old pipeline is cleared before the new one is created from the stored
                    // config and output spec.
                    bottomSheetController.clearPipeline(true);
                    bottomSheetController.pipeline = bottomSheetController.createPipeline(imageSessionId, (CaptureConfig) this.config, this.callback);
                    bottomSheetController.updateSessionConfigs(bottomSheetController.pipeline.build());
                    bottomSheetController.notifyReset();
                    PictureRequestManager resumedManager = bottomSheetController.pictureManager;
                    resumedManager.getClass();
                    Threads.assertMainThread();
                    // Requests resume only after the new pipeline's configs are applied and the
                    // reset is announced, so the retried request runs against the rebuilt
                    // pipeline.
                    resumedManager.paused = false;
                    resumedManager.issueNextRequest();
                } else {
                    // On a mismatch the pipeline is still cleared, using false instead of true,
                    // and nothing is rebuilt.
                    bottomSheetController.clearPipeline(false);
                }
                return;
            case 1:
                PreviewUseCase previewUseCase = (PreviewUseCase) useCase;
                CameraHandle previewCamera = previewUseCase.getCamera();
                String previewSessionId = this.sessionId;
                if (previewCamera == null) {
                    boolEquals = false;
                } else {
                    boolEquals = Objects.equals(previewSessionId, previewUseCase.getCameraId());
                }
                if (boolEquals.booleanValue()) {
                    previewUseCase.updateSessionConfigs(previewUseCase.createPipeline(previewSessionId, (PreviewConfig) this.config, this.callback).build());
                    previewUseCase.notifyReset();
                }
                return;
            default:
                SharedStreamUseCase sharedUseCase = (SharedStreamUseCase) useCase;
                // The shared pipeline is cleared before the id check, so on a mismatch it stays
                // cleared.
                sharedUseCase.clearPipeline();
                CameraHandle sharedCamera = sharedUseCase.getCamera();
                String sharedSessionId = this.sessionId;
                if (sharedCamera == null) {
                    boolEquals = false;
                } else {
                    boolEquals = Objects.equals(sharedSessionId, sharedUseCase.getCameraId());
                }
                if (boolEquals.booleanValue()) {
                    sharedUseCase.updateSessionConfigs(sharedUseCase.createPipeline(sharedSessionId, this.config, this.callback));
                    sharedUseCase.notifyReset();
                    SharedStreamGroup group = sharedUseCase.group;
                    group.getClass();
                    Threads.assertMainThread();
                    // Each child use case is reset after the parent's session configs are updated,
                    // one at a time in the group's iteration order.
                    Iterator it = group.children.iterator();
                    while (it.hasNext()) {
                        group.resetChild((CameraUseCase) it.next());
                    }
                }
                return;
        }
    }
}
