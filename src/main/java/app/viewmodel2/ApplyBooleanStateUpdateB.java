/*
 * Sets one flag of the view model's premium state from a coroutine that finishes without
 * suspending. invoke makes a fresh instance through create and runs invokeSuspend. That copies the
 * current PremiumState with enabled passed in and publishes it by compareAndSet, retrying when it
 * loses a race.
 */
package app.viewmodel2;

import app.paywall.PremiumState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine that sets one boolean flag of the premium state.
public final class ApplyBooleanStateUpdateB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final boolean enabled;

    public ApplyBooleanStateUpdateB(Continuation continuation, MainViewModel viewModel,
            boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ApplyBooleanStateUpdateB(continuation, viewModel, enabled);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ApplyBooleanStateUpdateB) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any state is read.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<PremiumState> state = viewModel.getMutablePlanState();
        while (true) {
            PremiumState current = state.getValue();
            PremiumState updated = PremiumState.copy(
                current, null, null, false, false, false, enabled, false, false, false, false,
                false, false, null, null, null, 65503);
            // Fails when another coroutine replaced the value after it was read. The loop then
            // copies that newer value, so neither update is dropped.
            if (state.compareAndSet(current, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
