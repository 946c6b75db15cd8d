/*
 * Writes the boolean given at construction into the owner's plan-state flow as part of a
 * PremiumState copy. invoke gets a fresh instance from create, keeping owner and enabled, and runs
 * invokeSuspend. That method reads the current PremiumState, copies it and commits with
 * compareAndSet, retrying on contention. The body does not suspend.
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
import kotlinx.coroutines.flow.StateFlow;

/**
 * Sets one flag of the plan state to the given value.
 */
public final class SetHiddenFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner;
    /**
     * The value placed into the copy. create passes it to every new instance unchanged.
     */
    public final boolean enabled;

    public SetHiddenFlagJob(Continuation c, MainViewModel o, boolean enabled) {
        super(2, c); 
        owner = o;
        this.enabled = enabled;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new SetHiddenFlagJob(c, owner, this.enabled);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((SetHiddenFlagJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when resumed with a failed Result; invoke passes Unit.
        ResultKt.throwOnFailure(o);
        // The cast in the loop needs getMutablePlanState to return a MutableStateFlow.
        StateFlow flow = this.owner.getMutablePlanState();
        Object oldValue;
        MutableStateFlow mutable;
        PremiumState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (PremiumState) oldValue;
            // enabled is the fifth value after currentState; every other argument, down to 65519,
            // is a literal. Each pass copies the value just read, so a retry never writes over
            // another writer's update.
            newState = PremiumState.copy(currentState,
                    null,
                    null,
                    false,
                    false,
                    enabled,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    65519);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
