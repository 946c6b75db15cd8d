/*
 * Launches a bitmap rotation coroutine when invoked. The stored scope, bitmap and two callbacks go
 * to a suspend function chosen by switchId, which is started with the default start mode and an
 * empty extra context. invoke returns Unit at once without waiting for the launched job.
 */
package app.icons;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Hands a bitmap rotation task, together with the captured scope, to launch. switchId picks which
 * task.
 */
public final class BitmapLaunchAction implements Function0 {
    /**
     * Zero selects rotateBitmap and every other value selects rotateBitmapQuarter.
     */
    public final int switchId;
    public final CoroutineScope scope;
    public final Bitmap bitmap;
    public final Function1 onStart;
    public final Function1 onFinish;

    public BitmapLaunchAction(CoroutineScope scope, Bitmap bitmap, Function1 onStart, Function1 onFinish, int switchId) {
        this.switchId = switchId;
        this.scope = scope;
        this.bitmap = bitmap;
        this.onStart = onStart;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                // The fields are copied into locals so the lambda captures the values rather than
                // this object. onStart fills the task's first callback parameter and onFinish the
                // second.
                Function1 onError = onStart;
                Function1 onComplete = onFinish;
                Bitmap targetBitmap = bitmap;
                // The lambda ignores the coroutine's scope argument s and forwards only the
                // continuation to the suspend function.
                Function2 callback = (s, continuation) -> RotateBitmapTaskKt.rotateBitmap(targetBitmap, onError, onComplete, (Continuation) continuation);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, callback);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onError2 = onStart;
                Function1 onComplete2 = onFinish;
                Bitmap targetBitmap = bitmap;
                Function2 callback = (s, continuation) -> RotateBitmapQuarterTaskKt.rotateBitmapQuarter(targetBitmap, onError2, onComplete2, (Continuation) continuation);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
