/*
 * Writes the captured offline flag into the ConfigState held by the view model's getUiStateFlow,
 * as a coroutine body. It reads the current value and makes a ConfigState copy whose first
 * argument is $offline. It repeats the read and copy while stateFlow.i returns false.
 */
package app.viewmodel2;

import app.ui.tooltip.ConfigState;

public final class SetOfflineFlag extends T6.j_2 implements a7.e_2 {
    public final MainViewModel $viewModel;
    public final boolean $offline;

    public SetOfflineFlag(R6.d_2 completion, MainViewModel mainViewModel, boolean offline) {
        super(2, completion);
        this.$viewModel = mainViewModel;
        this.$offline = offline;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 completion) {
        return new SetOfflineFlag(completion, this.$viewModel, this.$offline);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetOfflineFlag) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        o7.d0_2 stateFlow = (o7.d0_2) this.$viewModel.getUiStateFlow();
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.i(value, ConfigState.copy$default((ConfigState) value, this.$offline, false, false, false, false, 30)));
        return N6.A_2.a;
    }
}
