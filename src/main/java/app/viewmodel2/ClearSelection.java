/*
 * Sets one boolean in the view model's InputState flow and then finishes. invoke builds a fresh
 * instance through create and runs invokeSuspend on it at once. invokeSuspend never suspends, so
 * the whole update completes inside that single call.
 */
package app.viewmodel2;

import app.ui.state.InputState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ClearSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value written into the state. It is fixed at construction and handed to every instance that
     * create makes.
     */
    public final boolean f$flag;
    public final MainViewModel viewModel;

    public ClearSelection(Continuation continuation, MainViewModel viewModel, boolean flag) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.f$flag = flag;
    }

    /**
     * The scope value is ignored; only the continuation differs between the instance returned here
     * and this one.
     */
    public final Continuation create(Object value, Continuation<?> continuation) {
        ClearSelection clearSelection = new ClearSelection(continuation, this.viewModel, this.f$flag);
        return clearSelection;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ClearSelection) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object value;
        final boolean flag = this.f$flag;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the failure carried in result, if there is one, before any state is touched.
        ResultKt.throwOnFailure(result);
        StateFlow stateFlow = this.viewModel.getPurchaseStateFlow();
        MutableStateFlow mutableState;
        // Read, copy, compareAndSet: if another writer replaces the value between getValue and
        // compareAndSet, the swap fails and the copy is rebuilt from the newer value, so neither
        // update is lost.
        do {
            mutableState = (MutableStateFlow) stateFlow;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet((InputState) value, InputState.copy$default((InputState) value, null, null, flag, null, null, null, false, null, false, 507)));
        return Unit.INSTANCE;
    }
}
