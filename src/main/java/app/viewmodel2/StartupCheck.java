package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;

import app.main.UiState;

/**
 * At startup, a ticket count of zero becomes 3. The paired argument becomes true, as
 * SettingsUpdater's default case would derive it for 3 (3 > 0). SendThreeSuspend is then handed to
 * the view model's scope.
 */
public final class StartupCheck extends T6.j_2 implements a7.e_2 {
    public final MainViewModel $viewModel;

    public StartupCheck(MainViewModel mainViewModel, R6.d_2 completion) {
        super(2, completion);
        this.$viewModel = mainViewModel;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 completion) {
        return new StartupCheck(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupCheck) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        MainViewModel mainViewModel = this.$viewModel;
        // Only a count of exactly zero triggers this. A positive or negative count changes no
        // state and starts nothing.
        if (((UiState) ((o7.d0_2) mainViewModel.getMainState()).getValue()).tickets == 0) {
            o7.d0_2 stateFlow = (o7.d0_2) mainViewModel.getMainState();
            Object value;
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.i(value,
                    UiState.copy$default((UiState) value, false, false, null, null, null, false, 3, true, false, null, false,
                    false, false, false, false, null, null, false, null, null, false, null, false, false, false, false,
                    false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false,
                    null, null, false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false,
                    false, false, false, false, false, false, -193, -1, 63)));
            // Placed after the loop, so it runs only once the state already holds the count of 3.
            l7.G_2.z(ViewModelKt.getViewModelScope(mainViewModel), l7.O_2.b, null, new SendThreeSuspend(mainViewModel, null), 2);
        }
        return N6.A_2.a;
    }
}
