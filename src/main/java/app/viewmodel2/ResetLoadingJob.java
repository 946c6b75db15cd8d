/*
 * Runs a fixed sequence of steps on the owning view model. It turns offline mode off and ads on,
 * writes a LoadingState copy into the settings flow, and calls onFailureCallback. Last, it may
 * turn cloud sync off, depending on the main UI state. The body never suspends, so invoke
 * completes every step before it returns Unit.
 */
package app.viewmodel2;

import app.main.UiState;
import app.ui.state.LoadingState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** Resets the loading state and runs the owner's failure callback. */
public final class ResetLoadingJob extends SuspendLambda implements Function2 {
    public final MainViewModel owner;

    public ResetLoadingJob(MainViewModel o, Continuation c) { super(2, c); owner = o; }

    @Override public Continuation create(Object value, Continuation c) { return new ResetLoadingJob(owner, c); }
    @Override public Object invoke(Object a, Object b) {
        return ((ResetLoadingJob) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }
    @Override public Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        MainViewModel viewModel = this.owner;
        // These static helpers take the view model as an argument. They run before the settings
        // update, so both changes are already applied when the callback below fires.
        MainViewModel.setOfflineMode(viewModel, false);
        MainViewModel.setAdsEnabled(viewModel, true);

        StateFlow flow = viewModel.getSettingsStateFlow();
        MutableStateFlow mutable;

        Object oldValue;
        LoadingState currentState, newState;
        // Retry loop: the copy is rebuilt from the latest value until compareAndSet succeeds, so a
        // concurrent write to the settings flow is not overwritten.
        do {
            mutable = (MutableStateFlow) flow;
            oldValue = mutable.getValue();
            currentState = (LoadingState) oldValue;
            newState = LoadingState.copy(currentState, false, false, 2);

        } while (!mutable.compareAndSet(oldValue, newState)); // CAS-loop

        // Runs only after the loop has committed, so anything the callback reads from the settings
        // flow already holds the new LoadingState.
        viewModel.onFailureCallback.invoke();

        // The main state is read once here, not in a retry loop. setCloudSync(false) runs only
        // when naoSalvarHistorico is false; when it is true, the sync setting is left unchanged.
        if (!((UiState) ((MutableStateFlow) viewModel.getMainState())
                .getValue()).naoSalvarHistorico) {
            viewModel.setCloudSync(false);
        }
        return Unit.INSTANCE;
    }
}
