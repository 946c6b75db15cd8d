/*
 * Writes one captured boolean into the view model's main UiState flow as a coroutine body. create
 * clones the view model and value for each run, invoke starts the run, and invokeSuspend does the
 * write. The write is a read, copy, compareAndSet loop that retries until no other writer has
 * changed the state in between, so concurrent updates to other fields are kept.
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

public final class ApplyFlagUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $value;
    public final MainViewModel this$0;

    /**
     * Arity 2 matches the (scope, continuation) call made through invoke. The continuation comes
     * first in this constructor, before the view model and the value.
     */
    public ApplyFlagUpdate(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyFlagUpdate(continuation, this.this$0, this.$value);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyFlagUpdate) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState uiState;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.getMainState();
        // this.$value is the only real new value in the copy. The placeholder false, null and 0
        // arguments are covered by the trailing int masks, which mark the fields that keep their
        // current value.
        do {
            uiState = (UiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(uiState, UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0f, null, false, this.$value, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -1, -2097153, 63)));
        return Unit.INSTANCE;
    }
}
