/*
 * Resets MainViewModel's historico AnswerState by swapping in a copy made with null and false
 * arguments and the trailing number 95. The update runs once per invocation through a
 * compareAndSet loop. The loop rereads the current AnswerState and rebuilds the copy whenever
 * another writer has changed it between the read and the write.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.BinaryFunction;
import app.ui.state.AnswerState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetFormUpdate extends SuspendLambda implements BinaryFunction {
    /**
     * The view model whose getHistoricoState flow is written.
     */
    public final MainViewModel this$0;

    public ResetFormUpdate(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFormUpdate(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller must pass a CoroutineScope as the first argument; any other object makes the
        // cast throw ClassCastException.
        return ((ResetFormUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.this$0.getHistoricoState();
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, AnswerState.copy((AnswerState) value, null, null, false, false, false, false, null, 95)));
        return Unit.INSTANCE;
    }
}
