/*
 * Stores a captured CameraTab into the view model's main UiState as a coroutine body. create
 * clones the view model and the item for each run, invoke starts it, and invokeSuspend performs
 * the write. That write is a read, copy, compareAndSet loop which retries while another writer
 * keeps changing the state between the read and the set, so their updates survive.
 */
package app.viewmodel2;

import app.camera.CameraTab;
import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetItemSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraTab $item;
    public final MainViewModel this$0;

    /**
     * Arity 2 matches the (scope, continuation) call made through invoke. The view model and item
     * come before the continuation.
     */
    public SetItemSelection(MainViewModel mainViewModel, CameraTab cameraTab, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$item = cameraTab;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetItemSelection(this.this$0, this.$item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetItemSelection) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getMainState();
        // this.$item is the only real new value in the copy. The false, null and 0 arguments
        // around it are placeholders, and the trailing int masks mark their fields to keep the
        // values just read, so nothing else in the state changes.
        do {
            uiState = (UiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(uiState, UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, this.$item,
                false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -1, -32769, 63)));
        return Unit.INSTANCE;
    }
}
