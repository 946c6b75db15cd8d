/*
 * Performs the same three ordered steps on the owning view model. First it commits an AnswerState
 * copy to the history flow with a compareAndSet retry loop. Then it calls l7.G_2.z with the view
 * model scope and a new LoadingCompleteEmitter. Finally it calls showRestoreDialog with the stored
 * Context. invoke builds a new instance through create and runs invokeSuspend straight away;
 * nothing suspends.
 */
package app.viewmodel2;

import android.content.Context;
import androidx.lifecycle.ViewModelKt;
import app.ui.state.AnswerState;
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
 * Same work as ShowLaunchMessageJob.
 */
public final class ShowStartMessageJob extends SuspendLambda implements Function2 {
    public final MainViewModel owner;
    /**
     * Used only in the closing showRestoreDialog call; create passes it to every new instance.
     */
    public final Context context;

    public ShowStartMessageJob(MainViewModel o, Context c, Continuation cont) {
        super(2, cont);
        owner = o; context = c;
    }

    @Override public Continuation create(Object value, Continuation cont) {
        return new ShowStartMessageJob(owner, context, cont);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((ShowStartMessageJob) create((CoroutineScope) a, (Continuation) b))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only for a failed Result. invoke supplies Unit.
        ResultKt.throwOnFailure(o);

        MainViewModel viewModel = this.owner;
        // The loop casts this flow to MutableStateFlow, so getHistoricoState must return one.
        StateFlow flow = viewModel.getHistoricoState();
        Object oldValue;
        MutableStateFlow mutable;
        AnswerState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (AnswerState) oldValue;
            // The true is the only non-placeholder literal, and 95 is passed unchanged. Each pass
            // copies the value just read, so a failed compareAndSet retries on the newer state.
            newState = AnswerState.copy(
                    currentState,
                    null,
                    null,
                    false,
                    false,
                    false,
                    true,
                    null,
                    95);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop

        // Runs only after the history update has been committed and before the dialog call. Its
        // arguments are the view model scope, two nulls, a LoadingCompleteEmitter with a null
        // continuation, and 3.
        l7.G_2.z(
                ViewModelKt.getViewModelScope(viewModel),
                null,
                null,
                new LoadingCompleteEmitter(viewModel, null),
                3);

        // The final step, using the Context fixed at construction.
        MainViewModel.showRestoreDialog(viewModel, context);
        return Unit.INSTANCE;
    }
}
