/*
 * Sets one boolean field of the view model's main UiState from a captured value, as a coroutine
 * body. create clones the captures for each run and invoke starts it. invokeSuspend writes through
 * a read, copy, compareAndSet loop, so a concurrent change by another writer causes a retry
 * against the newer state instead of being overwritten.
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

public final class SetBooleanFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $value;
    public final MainViewModel this$0;

    /**
     * The continuation comes first, then the view model and the value, so callers must pass them
     * in this order.
     */
    public SetBooleanFlag(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetBooleanFlag(continuation, this.this$0, this.$value);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetBooleanFlag) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getMainState();
        // this.$value is the only real new value in the copy. The placeholder false, null and 0
        // arguments are masked by the trailing ints, which keep every other field at its current
        // value. The loop repeats only when compareAndSet finds that the state changed after
        // getValue.
        do {
            uiState = (UiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(uiState, UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, this.$value, false, false, false, false, false, false, false, false, false, false, null, null, false,
                0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false,
                false, false, false, -1, -3, 63)));
        return Unit.INSTANCE;
    }
}
