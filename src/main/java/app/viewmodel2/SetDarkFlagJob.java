/*
 * Writes the boolean given at construction into the owner's main UiState flow. invoke creates a
 * fresh instance, with the same owner and value, through create and runs invokeSuspend. That
 * method copies the current UiState with enabled in its argument list and commits the copy with
 * compareAndSet, repeating while other writers intervene. Nothing in the body suspends, so the
 * update is done by the time invoke returns Unit.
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
public final class SetDarkFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner;
    /**
     * The value placed into the copy on every run. create passes it on unchanged, so re-created
     * instances write the same value.
     */
    public final boolean enabled;

    public SetDarkFlagJob(Continuation c, MainViewModel o, boolean enabled) {
        super(2, c); 
        owner = o; this.enabled = enabled;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new SetDarkFlagJob(c, owner, this.enabled);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((SetDarkFlagJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result. The Unit passed by invoke never
        // throws.
        ResultKt.throwOnFailure(o);
        StateFlow flow = this.owner.getMainState();
        Object oldValue;
        MutableStateFlow mutable;
        UiState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (UiState) oldValue;
            // Apart from currentState and enabled, every argument is a literal, including
            // Integer.MAX_VALUE and 63 at the end. Each pass copies the freshly read value, so a
            // lost compareAndSet race rebuilds from the winner's state.
            newState = UiState.copy(currentState,
                    false, false, null, null, null, false, 0, false, false, null, false, false,
                    false, false, false, null, null, false, null, null, false, null, false, false,
                    false, false, false, 0, false, null, false,
                    false, false, false, false, false, false, false,
                    false, false, false,
                    null, null, false, 0, 0.0f, null, false, false, null, false, false, null,
                    null, false, false, enabled, false, false, false, false, false, false, -1, Integer.MAX_VALUE, 63);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
