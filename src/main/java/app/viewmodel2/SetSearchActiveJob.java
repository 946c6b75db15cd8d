/*
 * Writes a boolean, fixed at construction, into the owner's main UiState flow. invoke builds a
 * fresh instance through create, keeping owner and enabled, and runs invokeSuspend immediately.
 * That method reads the current UiState, copies it with enabled in the argument list and stores
 * the copy through compareAndSet. The loop repeats until no concurrent write intervenes. There is
 * no suspension point, so invoke returns Unit only after the write.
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

//  Sets one flag of the main UI state to the given value.
public final class SetSearchActiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner;
    /**
     * The value written on every run. create carries it into each new instance unchanged.
     */
    public final boolean enabled;

    public SetSearchActiveJob(Continuation c, MainViewModel o, boolean enabled) {
        super(2, c); 
        owner = o; this.enabled = enabled;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new SetSearchActiveJob(c, owner, this.enabled);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((SetSearchActiveJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result; invoke passes Unit, so it does not
        // throw there.
        ResultKt.throwOnFailure(o);
        // The loop casts this flow to MutableStateFlow, so getMainState has to return one.
        StateFlow flow = this.owner.getMainState();
        Object oldValue;
        MutableStateFlow mutable;
        UiState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (UiState) oldValue;
            // enabled is the only argument taken from this instance; the rest, ending in -1, -17
            // and 63, are literals. The copy is rebuilt from each new read, so a retry keeps
            // whatever another writer stored.
            newState = UiState.copy(currentState,
                    false, false, null, null, null,
                    false, 0, false, false, null,
                    false, false, false, false, false,
                    null, null, false, null, null, false,
                    null, false, false, false, false,
                    false, 0, false, null, false, false,
                    false, enabled, false, false, false, false,
                    false, false, false,
                    null, null, false, 0, 0.0f, null, false,
                    false, null, false, false, null,
                    null, false, false, false, false,
                    false, false, false, false, false, -1,
                    -17, 63);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
