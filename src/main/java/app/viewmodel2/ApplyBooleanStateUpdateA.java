/*
 * Sets one flag of the view model's main UI state from a coroutine that never suspends. create
 * binds the captured view model and flag to a fresh continuation, and invoke runs that instance at
 * once. invokeSuspend then writes the flag with a read-copy-compare loop, so an update made
 * meanwhile by another coroutine is not overwritten.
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

// Coroutine that sets one boolean flag of the main UI state.
public final class ApplyBooleanStateUpdateA extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    /**
     * Captured value written into the state, copied into each instance that create makes.
     */
    public final boolean enabled;

    public ApplyBooleanStateUpdateA(Continuation continuation, MainViewModel viewModel,
            boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyBooleanStateUpdateA(continuation, viewModel, enabled);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyBooleanStateUpdateA) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, so in that case the state is left untouched.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<UiState> state = viewModel.getMainState();
        while (true) {
            UiState current = state.getValue();
            UiState updated = UiState.copy(
                current, false, false, null, null, null, false, 0, false, false, null,
                false, false, false, false, false, null, null, false, null, null, false, null,
                false, enabled, false, false, false, 0, false, null, false, false, false, false,
                false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null,
                false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -67108865, -1, 63);
            // compareAndSet compares with equals. If another writer changed the state since it was
            // read, this fails and the loop rebuilds the copy from the newer value.
            if (state.compareAndSet(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
