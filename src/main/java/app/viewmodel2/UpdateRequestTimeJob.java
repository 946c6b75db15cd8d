/*
 * Writes two new objects into the owner's pending-state flow through a PromptsState copy. One is a
 * Request copied from the stored request with the stored start time; the other is a HistoryEntry
 * keyed by that request's id. invoke gets a fresh instance from create, keeping owner, request and
 * startTime, and runs invokeSuspend at once. That method commits the copy with compareAndSet and
 * retries until no other writer intervenes. The body does not suspend.
 */
package app.viewmodel2;

import app.history.HistoryEntry;
import app.request.Request;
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
 * Puts a copy of the request with the given start time, and a new history entry
 * for the request's id, into the pending state.
 * */
public final class UpdateRequestTimeJob extends SuspendLambda implements Function2 {
    /**
     * Passed to Request.copy as the new start time. create carries it into each new instance, so
     * every run writes the same value.
     */
    public final long startTime;
    /**
     * The source for both the Request copy and the HistoryEntry id. It is read from this field,
     * not from the current pending state.
     */
    public final Request request;
    public final MainViewModel owner;

    public UpdateRequestTimeJob(MainViewModel o, Request r, long s, Continuation c) {
        super(2, c); owner = o; request = r; startTime = s;
    }

    @Override public Continuation create(Object value, Continuation c) {
        return new UpdateRequestTimeJob(owner, request, startTime, c);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((UpdateRequestTimeJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // getPendingState must return a MutableStateFlow for the cast in the loop to work.
        StateFlow flow = this.owner.getPendingState();

        Object oldValue;
        MutableStateFlow mutable;
        PromptsState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (PromptsState) oldValue;
            // Depends only on fields of this job, not on currentState, so every retry builds an
            // equal copy with the same startTime, 0L and 6.
            Request updatedRequest = Request.copy(
                    request, startTime, 0L, 6
            );
            // Each attempt creates a new HistoryEntry for request.id with 0L and 6, and keeps the
            // other fields of the just-read state. The copy is dropped whenever compareAndSet
            // fails, and the loop reads again.
            newState = PromptsState.copy(
                    currentState,
                    null,
                    new HistoryEntry(request.id, 0L, 6),
                    updatedRequest,
                    false, false,
                    false, 57);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop
        return Unit.INSTANCE;
    }
}
