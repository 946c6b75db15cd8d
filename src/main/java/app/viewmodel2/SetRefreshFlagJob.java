/*
 * Writes the boolean given at construction into the owner's main UiState flow. invoke gets a new
 * instance from create with the same owner and enabled and runs invokeSuspend. That method copies
 * the current UiState with enabled among fixed literal arguments and commits with compareAndSet,
 * retrying when another writer changed the value first. The body never suspends, so the update has
 * happened by the time invoke returns.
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
 */
public final class SetRefreshFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner;
    /**
     * The value this job writes; create copies it into each new instance.
     */
    public final boolean enabled;

    public SetRefreshFlagJob(Continuation c, MainViewModel o, boolean enabled) {
        super(2, c); 
        owner = o; this.enabled = enabled;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new SetRefreshFlagJob(c, owner, this.enabled);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((SetRefreshFlagJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only for a failed Result. With the Unit passed by invoke, nothing is thrown.
        ResultKt.throwOnFailure(o);
        // getMainState must return a MutableStateFlow for the cast inside the loop to succeed.
        StateFlow flow = this.owner.getMainState();
        Object oldValue;
        MutableStateFlow mutable;
        UiState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (UiState) oldValue;
            // Besides currentState, enabled is the only argument not written as a literal; the
            // tail -1, -9, 63 is fixed. Each attempt copies the freshly read value, so after a
            // failed compareAndSet the loop reads again and rebuilds from the newer state.
            newState = UiState.copy(currentState,
                    false, false, null, null, null, false,
                    0, false, false, null, false, false, false,
                    false, false, null, null, false, null, null,
                    false, null, false, false, false, false,
                    false, 0, false, null, false, false, enabled,
                    false, false, false, false, false, false,
                    false, false, null, null, false, 0, 0.0f, null,
                    false, false, null, false, false, null,
                    null, false, false, false, false, false, false,
                    false, false, false, -1,
                    -9, 63);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
