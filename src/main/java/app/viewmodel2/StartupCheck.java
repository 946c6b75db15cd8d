package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;

import app.main.UiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * At startup, a ticket count of zero becomes 3. The paired argument becomes true, as
 * SettingsUpdater's default case would derive it for 3 (3 > 0). SendThreeSuspend is then handed to
 * the view model's scope.
 */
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
        // Only a count of exactly zero triggers this. A positive or negative count changes no
        // state and starts nothing.
        if (((UiState) mainViewModel.getMutableMainState().getValue()).getTickets() == 0) {
            // setTickets sets the count and hasTickets together.
            mainViewModel.setTickets(3);
            // Launched after the state update, on the IO dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SendThreeSuspendKt.SendThreeSuspend(mainViewModel, continuation));
        }
        return Unit.INSTANCE;
    }
}
