/*
 * Writes the boolean given at construction into the owner's pending-state flow as part of a
 * PromptsState copy. invoke gets a fresh instance from create and runs invokeSuspend at once. That
 * method copies the current value and commits it with compareAndSet, retrying until the commit
 * succeeds. The body has no suspension point.
 */
package app.viewmodel2;

import app.ui.state.PromptsState;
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
 * Sets one flag of the pending state to the given value.
 * */
public final class SetOfflineFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner; 
    /**
     * The value written; create copies it into every new instance.
     */
    public final boolean enabled;

    public SetOfflineFlagJob(Continuation c, MainViewModel o, boolean enabled) {
        super(2, c); 
        owner = o; this.enabled = enabled;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new SetOfflineFlagJob(c, owner, this.enabled);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((SetOfflineFlagJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // getPendingState must return a MutableStateFlow, because the loop casts it before
        // writing.
        StateFlow flow = this.owner.getPendingState();
        Object oldValue;
        MutableStateFlow mutable;
        PromptsState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (PromptsState) oldValue;
            // enabled is the last value before the final literal 31; the other arguments are
            // fixed. The copy is rebuilt from each new read, so a lost compareAndSet race does not
            // drop the other writer's change.
            newState = PromptsState.copy(currentState,
                    null,
                    null,
                    null,
                    false,
                    false, enabled, 31);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
