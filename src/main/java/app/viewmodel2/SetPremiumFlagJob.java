/*
 * Writes a boolean, fixed at construction, into the owner's main UiState flow. invoke creates a
 * fresh instance through create, with the same owner and enabled, and runs invokeSuspend directly.
 * That method reads the current UiState and builds a UiState.copy whose arguments are all literals
 * except enabled. It commits the copy with compareAndSet, looping until no other writer has
 * replaced the value in between. Nothing suspends, so invoke returns only after the write is in
 * place.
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
import kotlinx.coroutines.flow.StateFlow;

/**
 * Sets one flag of the main UI state to the given value.
 * */
public final class SetPremiumFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner;
    /**
     * The value carried into the copy. create passes it unchanged, so all instances of one job
     * write the same value.
     */
    public final boolean enabled;

    public SetPremiumFlagJob(Continuation c, MainViewModel o, boolean enabled) {
        super(2, c); 
        owner = o; this.enabled = enabled;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new SetPremiumFlagJob(c, owner, this.enabled);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((SetPremiumFlagJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        // Rethrows when resumed with a failed Result. invoke always passes Unit, so in practice
        // this does not throw.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The loop casts this flow to MutableStateFlow; getMainState returning any other StateFlow
        // would throw ClassCastException.
        StateFlow flow = this.owner.getMainState();
        Object oldValue;
        MutableStateFlow mutable;
        UiState currentState, newState;
        // Loop invariant: newState is always derived from the exact object compareAndSet compares
        // against. If the flow changed after getValue, the compare fails and the next pass copies
        // the newer value.
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (UiState) oldValue;
            // enabled is the only argument that differs from one run to the next. Everything else,
            // including -1, -257 and 63 at the end, is a literal, so two runs with the same
            // enabled differ only in the currentState they copy.
            newState = UiState.copy(currentState,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    0,
                    false,
                    false,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    0,
                    false,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    enabled,
                    false,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0,
                    0.0f,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false, -1,
                    -257, 63);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
