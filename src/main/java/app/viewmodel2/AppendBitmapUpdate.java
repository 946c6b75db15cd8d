/*
 * Appends one captured Bitmap to the image list held in MainViewModel's main UiState flow, as a
 * two-parameter coroutine body. create clones the lambda with the same view model and bitmap for a
 * new continuation, invoke runs that clone at once, and invokeSuspend does the update without ever
 * suspending. The write is a read, copy and compareAndSet loop on the shared MutableStateFlow, so
 * an append that races with another writer is retried rather than dropped.
 */
package app.viewmodel2;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.main.UiState;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppendBitmapUpdate extends SuspendLambda implements BinaryFunction {

    /**
     * The view model whose getMainState flow is updated.
     */
    public final MainViewModel this$0;
    /**
     * The bitmap appended on each run; it is fixed at construction and handed to every clone made
     * in create.
     */
    public final Bitmap $bitmap;

    public AppendBitmapUpdate(MainViewModel mainViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppendBitmapUpdate(this.this$0, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to CoroutineScope, so callers must pass a scope; it
        // returns whatever invokeSuspend returns, which here is always Unit.
        return ((AppendBitmapUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed into this coroutine is a failure result; on a normal start
        // obj is Unit and nothing happens.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getMainState();
        Object value;
        UiState uiState;
        Iterable images;
        Bitmap bitmap;
        // Each attempt snapshots the state and builds a copy whose image list is the old list plus
        // $bitmap. It retries if compareAndSet finds that the flow no longer holds that snapshot.
        // Example: with two cropped images stored, the written state holds three, and the last one
        // is $bitmap.
        do {
            value = mutableStateFlow.getValue();
            uiState = (UiState) value;
            // the image list is read again from the current main state on every attempt
            images = (Iterable) ((UiState) ((MutableStateFlow) this.this$0.getMainState()).getValue()).getImageCropped();
            bitmap = this.$bitmap;
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy(uiState, false, false, null, null, CollectionsKt.plus((List) images, bitmap), false, 0, false, false, null, false,
                false, false, false, false, null, null, false, null, null, false, null, false, false, false, false,
                false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false,
                null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false,
                false, false, false, false, false, false, -8241, -1, 63)));
        return Unit.INSTANCE;
    }
}
