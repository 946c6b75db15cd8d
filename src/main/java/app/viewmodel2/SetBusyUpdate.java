/*
 * Writes the captured $busy flag into MainViewModel's main UiState. create clones the lambda with
 * the same view model and flag for each continuation, and invoke runs it. invokeSuspend applies a
 * copy in a compareAndSet loop and never suspends.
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

public final class SetBusyUpdate extends SuspendLambda implements BinaryFunction {

    public final MainViewModel this$0;
    /**
     * The value written into the state. Both true and false are written, with no premium check of
     * the kind ApplyLoadingUpdate makes.
     */
    public final boolean $busy;

    /**
     * The arguments go in the order continuation, view model, flag, and create passes them in that
     * same order.
     */
    public SetBusyUpdate(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$busy = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetBusyUpdate(continuation, this.this$0, this.$busy);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBusyUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getMainState();
        Object value;
        // $busy is the one data argument of the copy. Its last trailing number is 61, where most
        // of the main-state updates here pass 63. The loop retries until compareAndSet sees an
        // unchanged snapshot.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, this.$busy,
                false, false, false, false, -1, -1, 61)));
        return Unit.INSTANCE;
    }
}
