/*
 * Writes the captured $refreshing flag into MainViewModel's main UiState unconditionally, unlike
 * ApplyLoadingUpdate, which checks the premium status. create, invoke and invokeSuspend follow the
 * same pattern as the other updates: clone, run, then a compareAndSet loop that never suspends.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.main.UiState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetRefreshingUpdate extends SuspendLambda implements BinaryFunction {

    public final MainViewModel this$0;
    /**
     * Both true and false are written.
     */
    public final boolean $refreshing;

    public SetRefreshingUpdate(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$refreshing = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetRefreshingUpdate(continuation, this.this$0, this.$refreshing);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetRefreshingUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getMainState();
        Object value;
        // Reads a snapshot and builds a copy with $refreshing as the one data argument and the
        // trailing numbers -1, -65, 63. It retries until compareAndSet accepts that copy.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, this.$refreshing, false, false, false, false, false, null, null, false,
                0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false, false,
                false, false, false, -1, -65, 63)));
        return Unit.INSTANCE;
    }
}
