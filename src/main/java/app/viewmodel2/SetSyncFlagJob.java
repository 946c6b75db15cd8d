/*
 * Writes the boolean given at construction into the owner's plan-state flow as part of a
 * PremiumState copy. invoke creates a fresh instance via create and runs invokeSuspend. That
 * method reads the current PremiumState, copies it with enabled among the arguments and commits
 * with compareAndSet, retrying on contention. The body does not suspend.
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
 * */
public final class SetSyncFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner;
    /**
     * The value placed into the copy. create passes it unchanged to each new instance.
     */
    public final boolean enabled;

    public SetSyncFlagJob(Continuation c, MainViewModel o, boolean enabled) {
        super(2, c); 
        owner = o; this.enabled = enabled;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new SetSyncFlagJob(c, owner, this.enabled);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((SetSyncFlagJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The flow comes from getPlanState and is cast to MutableStateFlow in the loop, so that
        // getter must return a mutable flow or the cast throws.
        StateFlow flow = this.owner.getPlanState();
        Object oldValue;
        MutableStateFlow mutable;
        PremiumState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (PremiumState) oldValue;
            // enabled is the tenth value after currentState; every other argument, down to 65023,
            // is a literal. Each pass copies the value just read, so a failed compareAndSet
            // retries against the newer state.
            newState = PremiumState.copy(currentState,
                    null,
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
                    null,
                    null,
                    null,
                    65023);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
