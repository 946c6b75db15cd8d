/*
 * When the main UiState reports zero tickets, writes fixed values into it and launches
 * SendThreeSuspend on the IO dispatcher in the view model's scope. The write puts 3 and true into
 * the same two argument slots of UiState.copy$default that the default branch of SettingsUpdater
 * fills with a count and count > 0. With any other ticket count the body does nothing. The
 * launched coroutine runs on its own, and this body returns without waiting for it.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;

import app.main.UiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

public final class StartupCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $viewModel;

    public StartupCheck(MainViewModel mainViewModel, Continuation completion) {
        super(2, completion);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartupCheck(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupCheck) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainViewModel mainViewModel = this.$viewModel;
        // Only an exact 0 triggers the write; a count of 1 or more, or a negative count, leaves
        // the state unchanged and launches nothing.
        if (((UiState) mainViewModel.getMainState().getValue()).getTickets() == 0) {
            MutableStateFlow stateFlow = mainViewModel.getMainState();
            Object value;
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value,
                    UiState.copy$default((UiState) value, false, false, null, null, null, false, 3, true, false, null, false,
                    false, false, false, false, null, null, false, null, null, false, null, false, false, false, false,
                    false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false,
                    null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false,
                    false, false, false, false, false, false, -193, -1, 63)));
            // The launch happens only after the state write above has been accepted, and the view
            // model scope ties the new coroutine to the view model's lifetime.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendThreeSuspend(mainViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
