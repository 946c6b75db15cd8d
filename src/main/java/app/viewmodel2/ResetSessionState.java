/*
 * Returns the view model to a starting state in one non-suspending coroutine run. It first clears
 * the answer state with a compareAndSet loop. It then sets five view-model flags through their
 * setters, four to false and email verification to true, and finally cancels loadJob if one is
 * still active.
 */
package app.viewmodel2;

import app.ui.state.AnswerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine that clears the answer state, resets the view model's flags and cancels a running load.
public final class ResetSessionState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ResetSessionState(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ResetSessionState(viewModel, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ResetSessionState) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is reset.
        ResultKt.throwOnFailure(value);
        MutableStateFlow<AnswerState> state = viewModel.getHistoricoState();
        while (true) {
            AnswerState current = state.getValue();
            AnswerState updated = AnswerState.copy(
                current, null, "", false, false, false, false, null, 125);
            // Retries from the newer value when another coroutine changed the answer state after
            // it was read. The flag resets below wait until this write succeeds.
            if (state.compareAndSet(current, updated)) {
                break;
            }
        }
        viewModel.setPlanLoading(false);
        viewModel.setNotificationsEnabled(false);
        viewModel.setOfflineMode(false);
        viewModel.setAdsEnabled(false);
        viewModel.setEmailVerified(true);
        Job loadJob = viewModel.loadJob;
        // A job that has already completed or been cancelled is left alone. cancel(null) on an
        // active job uses the default cancellation cause.
        if (loadJob != null && loadJob.isActive()) {
            Job job = viewModel.loadJob;
            if (job != null) {
                job.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
