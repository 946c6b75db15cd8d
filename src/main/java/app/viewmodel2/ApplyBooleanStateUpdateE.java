/*
 * Sets one boolean of the view model's InputState, taken from getPurchaseStateFlow, in a coroutine
 * that never suspends. invoke creates a fresh instance with the same captured fields and runs
 * invokeSuspend. That copies the current InputState with enabled and publishes it through a
 * compareAndSet retry loop.
 */
package app.viewmodel2;

import app.ui.state.InputState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine that sets one boolean flag of the input state.
public final class ApplyBooleanStateUpdateE extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    /**
     * Captured value that create passes to each new instance.
     */
    public final boolean enabled;

    public ApplyBooleanStateUpdateE(Continuation continuation, MainViewModel viewModel,
            boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyBooleanStateUpdateE(continuation, viewModel, enabled);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyBooleanStateUpdateE) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure the coroutine was resumed with is rethrown before the update.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<InputState> state = viewModel.getPurchaseStateFlow();
        while (true) {
            InputState current = state.getValue();
            InputState updated = InputState.copy(
                current, null, null, false, null, null, null, false, null, enabled, 255);
            // A false result means another writer got in first. The loop then reads that value and
            // copies again.
            if (state.compareAndSet(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
