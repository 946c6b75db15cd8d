/*
 * Writes one boolean into the view model's main UiState flow. The flag takes its own slot in the
 * copy call, apart from the slots the other flag setters use. invoke creates a new instance
 * through create and runs invokeSuspend at once. invokeSuspend never suspends.
 */
package app.viewmodel2;

import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SetFlagState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Flag set in the state copy. It is read once into a local at the start of invokeSuspend.
     */
    public final boolean f$flag;
    public final MainViewModel viewModel;

    public SetFlagState(Continuation continuation, MainViewModel viewModel, boolean flag) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.f$flag = flag;
    }

    /**
     * Returns a new instance for the given continuation; the scope value is not used.
     */
    public final Continuation create(Object value, Continuation<?> continuation) {
        SetFlagState setFlagState = new SetFlagState(continuation, this.viewModel, this.f$flag);
        return setFlagState;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((SetFlagState) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object value;
        final boolean flag = this.f$flag;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure in result before the state is read.
        ResultKt.throwOnFailure(result);
        // The getter's StateFlow is cast to MutableStateFlow in the loop; a read-only flow would
        // throw there.
        StateFlow stateFlow = this.viewModel.getMainState();
        MutableStateFlow mutableState;
        // compareAndSet fails if the state changed after getValue, and the loop then retries on
        // the newer value. No concurrent update is overwritten.
        do {
            mutableState = (MutableStateFlow) stateFlow;
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet((UiState) value, UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, flag, false, false, false, -1, -1, 59)));
        return Unit.INSTANCE;
    }
}
