/*
 * Writes a PremiumState copy of the owner's plan state, built from fixed literals, through one of
 * two routes. A coroutine can start it through invoke, or a caller can run it synchronously
 * through execute. Both routes end in invokeSuspend. It reads the flow, builds the copy and
 * commits it with compareAndSet, and repeats until no other writer has changed the value in
 * between.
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

// Resets one flag of the plan state to false.
public final class ClearSearchResultsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel owner;

    public ClearSearchResultsJob(MainViewModel o, Continuation c) {
        super(2, c);
        owner = o;
    }

    /**
     * Builds an instance with a null continuation, for direct calls through execute. invokeSuspend
     * never reads the continuation, so the null is not touched on that path.
     */
    public ClearSearchResultsJob(MainViewModel o) {
        this(o, null);
    }

    /** Runs the body at once; it never suspends. */
    public Object execute() {
        // Passes Unit as the resume value, so throwOnFailure has nothing to rethrow and the call
        // returns Unit.
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation c) {
        return new ClearSearchResultsJob(owner, c);
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Each call runs on its own instance from create, bound to continuation b, rather than on
        // this instance.
        return ((ClearSearchResultsJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when resumed with a failed Result. Both invoke and execute pass Unit.
        ResultKt.throwOnFailure(o);
        StateFlow flow = this.owner.getMutablePlanState();
        Object oldValue;
        MutableStateFlow mutable;
        PremiumState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (PremiumState) oldValue;
            // Each retry copies the value read on that pass. compareAndSet rejects the write when
            // the flow changed after getValue, and the loop then reads again.
            newState = PremiumState.copy(currentState,
                    null, null, false,
                    false, false, false,
                    false, false, false,
                    false, false, false,
                    null, null, null, 64511
            );

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
