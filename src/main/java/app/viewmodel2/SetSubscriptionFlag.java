/*
 * Sets one boolean field of the view model's main UiState from a captured value, run as a
 * coroutine body. create clones the view model and value for each run and invoke starts it.
 * invokeSuspend makes the write with a read, copy, compareAndSet loop that retries until the state
 * was not changed by another writer between the read and the set.
 */
package app.viewmodel2;

import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetSubscriptionFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $value;
    public final MainViewModel this$0;

    /**
     * Parameter order is continuation, view model, value, so callers must pass them in that order.
     */
    public SetSubscriptionFlag(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetSubscriptionFlag(continuation, this.this$0, this.$value);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetSubscriptionFlag) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getMainState();
        // The captured boolean goes into the ninth argument of the copy. The other placeholders
        // are marked keep-current by the trailing int masks, so only that one field changes. A
        // failed compareAndSet rebuilds the copy from the newer state.
        do {
            uiState = (UiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(uiState, UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, this.$value, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -257, -1, 63)));
        return Unit.INSTANCE;
    }
}
