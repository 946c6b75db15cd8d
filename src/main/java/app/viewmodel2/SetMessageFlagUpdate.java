/*
 * Writes the captured boolean $flag into MainViewModel's purchase InputState, the same flow that
 * SetMessageUpdate and SetErrorTextUpdate write. Each of these updates reads the current
 * InputState and retries its compareAndSet until it succeeds. Because of this, a concurrent write
 * is never replaced by a copy built from a stale snapshot.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.ui.state.InputState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetMessageFlagUpdate extends SuspendLambda implements BinaryFunction {

    public final MainViewModel this$0;
    /**
     * Written on each run; both true and false are stored.
     */
    public final boolean $flag;

    public SetMessageFlagUpdate(Continuation continuation, MainViewModel mainViewModel, boolean z) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetMessageFlagUpdate(continuation, this.this$0, this.$flag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetMessageFlagUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getPurchaseStateFlow();
        Object value;
        // $flag is the seventh value passed to the copy, with the trailing number 447.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, InputState.copy((InputState) value, null, null, false, null, null, null, this.$flag, null, false, 447)));
        return Unit.INSTANCE;
    }
}
