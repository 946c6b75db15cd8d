/*
 * Suspend predicate over a UiState that yields true when the state's showLoadingTickets flag is
 * off and false when it is on. Each invoke builds a fresh instance through create, stores the
 * tested state in it, and runs the body at once. The body has no suspension point, so it always
 * completes in that single call.
 */
package app.viewmodel2;

import app.main.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsNotLoadingPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The UiState under test, set only by create; invokeSuspend casts it, so passing anything
     * other than a UiState throws ClassCastException.
     */
    public Object state;

    public IsNotLoadingPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsNotLoadingPredicate isNotLoadingPredicate = new IsNotLoadingPredicate(2, continuation);
        isNotLoadingPredicate.state = obj;
        return isNotLoadingPredicate;
    }

    /**
     * Passes Unit as the resume value, so throwOnFailure in invokeSuspend finds no failure on this
     * path.
     */
    @Override
    public final Object invoke(Object uiState, Object continuation) {
        return ((IsNotLoadingPredicate) create(uiState, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: showLoadingTickets true gives Boolean.FALSE, false gives Boolean.TRUE.
        return Boolean.valueOf(!((UiState) this.state).getShowLoadingTickets());
    }
}
