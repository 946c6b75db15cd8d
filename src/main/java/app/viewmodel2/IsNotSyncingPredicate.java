/*
 * Suspend predicate that returns the negation of the UiState's showLoadingTickets flag, so it is
 * true while that flag is off. create copies the incoming state into a new instance and invoke
 * runs that instance's body immediately with Unit. The body reads no other field and never
 * suspends.
 */
package app.viewmodel2;

import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsNotSyncingPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state handed to create; it stays null on an instance that was never created
     * through create.
     */
    public Object state;

    public IsNotSyncingPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsNotSyncingPredicate isNotSyncingPredicate = new IsNotSyncingPredicate(2, continuation);
        isNotSyncingPredicate.state = obj;
        return isNotSyncingPredicate;
    }

    @Override
    public final Object invoke(Object uiState, Object continuation) {
        // Each call works on its own instance, so two concurrent checks never share the state
        // field.
        return ((IsNotSyncingPredicate) create(uiState, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A state with showLoadingTickets true yields false here; any state with it false yields
        // true.
        return Boolean.valueOf(!((UiState) this.state).getShowLoadingTickets());
    }
}
