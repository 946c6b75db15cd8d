/*
 * Writes a boolean, fixed at construction, into the owner's main UiState flow. invoke gets a fresh
 * instance from create, carrying the same owner and value, and runs invokeSuspend. That method
 * reads the current UiState and builds a UiState.copy with enabled among the arguments. It commits
 * the copy with compareAndSet and retries when another writer got in first. The body does not
 * suspend.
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

// Sets one flag of the main UI state to the given value.
public final class SetCompactFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner;
    /**
     * The value written. create copies it unchanged into each new instance, so every run of one
     * job writes the same value.
     */
    public final boolean enabled;

    public SetCompactFlagJob(Continuation c, MainViewModel o, boolean enabled) {
        super(2, c); 
        owner = o; this.enabled = enabled;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new SetCompactFlagJob(c, owner, this.enabled);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((SetCompactFlagJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // getMainState must return a MutableStateFlow, because the loop casts it before writing.
        StateFlow flow = this.owner.getMainState();
        Object oldValue;
        MutableStateFlow mutable;
        UiState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (UiState) oldValue;
            // enabled is the only argument taken from this instance; the others are fixed
            // literals. The copy is rebuilt from the value read on each pass, so a failed
            // compareAndSet retries against the newer state.
            newState = UiState.copy(currentState,
                    false, false, null, null, null, false,
                    0, false, false, null, false, false,
                    false, false, false, null, null, false, null,
                    null, false, null, false, false,
                    false, false, false, 0, false, null,
                    false, false, false, false, false,
                    false, false, false, false, false, false,
                    null, null, false, 0, 0.0f, null, false, false, null, false, false,
                    null, null, false, false, false, enabled, false,
                    false, false, false, false, -1, -1, 62);

        } while (!mutable.compareAndSet(oldValue, newState)); // Compare-and-set
        return Unit.INSTANCE;
    }
}
