/*
 * Runs three steps on the owning view model, in a fixed order. First it commits an AnswerState
 * copy to the history flow through a compareAndSet retry loop. Next it calls l7.G_2.z with the
 * view model's scope and a new LoadingCompleteEmitter. Last it calls showRestoreDialog with the
 * stored Context. invoke creates a fresh instance, keeping owner and context, and runs the body at
 * once. The body contains no suspension point.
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
 * Sets a flag of the history state, starts LoadingCompleteEmitter in the view model
 * scope and then calls showRestoreDialog.
 */
public final class ShowLaunchMessageJob extends SuspendLambda implements Function2 {
    public final MainViewModel owner;
    /**
     * Passed only to showRestoreDialog at the end of the body. create copies it into each new
     * instance.
     */
    public final Context context;

    public ShowLaunchMessageJob(MainViewModel o, Context c, Continuation cont) {
        super(2, cont);
        owner = o; context = c;
    }

    @Override public Continuation create(Object value, Continuation cont) {
        return new ShowLaunchMessageJob(owner, context, cont);
    }

    @Override public Object invoke(Object a, Object b) {
        return ((ShowLaunchMessageJob) create((CoroutineScope) a, (Continuation) b))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failed Result; invoke passes Unit.
        ResultKt.throwOnFailure(o);

        MainViewModel viewModel = this.owner;
        // getHistoricoState must return a MutableStateFlow, because the loop casts it before
        // writing.
        StateFlow flow = viewModel.getHistoricoState();
        Object oldValue;
        MutableStateFlow mutable;
        AnswerState currentState, newState;
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (AnswerState) oldValue;
            // The single true is the only literal that differs from the null and false
            // placeholders; 95 is passed as it stands. The copy is rebuilt from each fresh read,
            // so a lost race does not overwrite another writer's history state.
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

        // Reached only after the loop has committed, so the emitter is built after the history
        // state holds the new value. It receives the view model scope, two nulls, an emitter with
        // a null continuation, and 3.
        l7.G_2.z(
                ViewModelKt.getViewModelScope(viewModel),
                null,
                null,
                new LoadingCompleteEmitter(viewModel, null),
                3);

        // Called last, after both earlier steps, using the Context fixed at construction.
        MainViewModel.showRestoreDialog(viewModel, context);
        return Unit.INSTANCE;
    }
}
