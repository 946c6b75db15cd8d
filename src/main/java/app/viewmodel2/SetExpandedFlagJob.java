/*
 * Writes a boolean, fixed at construction, into the owner's main UiState flow. invoke builds a new
 * instance through create, keeping owner and enabled, and runs invokeSuspend immediately. That
 * method copies the current UiState with enabled among the arguments and stores the copy with
 * compareAndSet. A failed compare sends the loop back to read again. The body has no suspension
 * point.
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
public final class SetExpandedFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner;
    /**
     * The value this job writes. Each instance from create carries the same one.
     */
    public final boolean enabled;

    public SetExpandedFlagJob(Continuation c, MainViewModel o, boolean enabled) {
        super(2, c); 
        owner = o; this.enabled = enabled;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new SetExpandedFlagJob(c, owner, this.enabled);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((SetExpandedFlagJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The loop casts this flow to MutableStateFlow, so getMainState has to return one or the
        // cast throws.
        StateFlow flow = this.owner.getMainState();
        Object oldValue;
        MutableStateFlow mutable;
        UiState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (UiState) oldValue;
            // enabled is the only argument taken from this instance. The rest, ending in -1,
            // -1073741825 and 63, are passed as literals. Because the copy starts from each new
            // read, a retry after a failed compareAndSet keeps the other writer's changes.
            newState = UiState.copy(currentState,
                    false, false, null, null,
                    null, false,
                    0, false, false, null, false, false, false, false, false,
                    null, null, false, null, null, false, null, false, false,
                    false, false, false, 0, false, null, false, false, false,
                    false, false, false, false, false, false, false,
                    false, null, null, false, 0, 0.0f, null, false, false, null,
                    false, false, null, null, false, enabled, false, false, false,
                    false, false, false, false, -1, -1073741825, 63);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
