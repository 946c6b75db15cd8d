package app.viewmodel2;

import app.main.UiState;

/**
 * Writes key into UiState as the 30th value argument of copy$default. A null key is passed through
 * as it is.
 */
public final class ClearStateCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;
    public final String key;

    public ClearStateCoroutine(R6.d_2 continuation, MainViewModel viewModel, String key) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new ClearStateCoroutine(continuation, this.viewModel, this.key);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ClearStateCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        o7.d0_2 mutableStateFlow = (o7.d0_2) this.viewModel.getMainState();
        // Rebuilds from a fresh read until the flow's i call returns true. All other arguments are
        // constant literals, so only key differs between calls.
        while (true) {
            Object value = mutableStateFlow.getValue();
            UiState uiState = (UiState) value;
            Object copy = UiState.copy$default(uiState, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, key, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -2, 63);
            if (mutableStateFlow.i(value, copy)) {
                return N6.A_2.a;
            }
        }
    }
}
