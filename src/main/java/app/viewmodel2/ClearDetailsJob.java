/*
 * A coroutine body that replaces the owner's plan state with a PremiumState copy of its current
 * value, built from fixed literals. invoke gets a fresh instance from create and runs
 * invokeSuspend at once. Nothing in the body suspends, so the call finishes the update and returns
 * Unit in one go.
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
public final class ClearDetailsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose plan-state flow is written. create hands it to every new instance, so
     * each run targets the same owner.
     */
    public final MainViewModel owner;

    public ClearDetailsJob(MainViewModel o, Continuation c) {
        super(2, c);
        owner = o;
    }

    @Override
    public Continuation create(Object value, Continuation c) {
        return new ClearDetailsJob(owner, c);
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((ClearDetailsJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result. With the Unit passed by invoke it
        // does nothing.
        ResultKt.throwOnFailure(o);

        StateFlow flow = this.owner.getMutablePlanState();
        Object oldValue;
        MutableStateFlow mutable;
        PremiumState currentState, newState;
        do {
            // The cast needs getMutablePlanState to return a MutableStateFlow; any other StateFlow
            // throws ClassCastException here.
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (PremiumState) oldValue;
            // The copy starts from the currentState read on this pass. If another writer replaced
            // the value after getValue, compareAndSet fails and the loop reads again, so that
            // writer's change is kept as the new base.
            newState = PremiumState.copy(
                    currentState,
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
                    false,
                    false,
                    null,
                    null,
                    null,
                    65279);
        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
