package app.viewmodel2;

import app.main.UiState;

/**
 * Writes $visible into one boolean of the main UI state. Every other field keeps the value that
 * was read.
 */
public final class SetVisibleFlag extends T6.j_2 implements a7.e_2 {
    public final MainViewModel $viewModel;
    public final boolean $visible;

    public SetVisibleFlag(R6.d_2 completion, MainViewModel mainViewModel, boolean visible) {
        super(2, completion);
        this.$viewModel = mainViewModel;
        this.$visible = visible;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 completion) {
        return new SetVisibleFlag(completion, this.$viewModel, this.$visible);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetVisibleFlag) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        o7.d0_2 stateFlow = (o7.d0_2) this.$viewModel.getMainState();
        Object value;
        // Retries until i accepts the copy. Each pass rebuilds the copy from the freshly read
        // state, so a concurrent change to another field is carried over, not reverted.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.i(value,
                UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false,
                false, false, this.$visible, null, null, false, null, null, false, null, false, false, false, false, false, 0,
                false, null, false, false, false, false, false, false, false, false, false, false, false, null, null,
                false, 0, 0.0F, null, false, false, null, false, false, null, null, false, false, false, false, false,
                false, false, false, false, -16385, -1, 63)));
        return N6.A_2.a;
    }
}
