package app.viewmodel2;

import app.main.UiState;

/**
 * Writes enabled into UiState as the 32nd value argument of copy$default. This uses a do-while
 * loop, with the same effect as the while loops in the other setters.
 */
public final class SetBusyCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;
    public final boolean enabled;

    public SetBusyCoroutine(R6.d_2 continuation, MainViewModel viewModel, boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new SetBusyCoroutine(continuation, this.viewModel, this.enabled);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SetBusyCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        o7.d0_2 mutableStateFlow = (o7.d0_2) viewModel.getMainState();
        Object value;
        Object copy;
        // Each pass copies from the value just read. The loop ends only when the flow's i call
        // returns true for that pair.
        do {
            value = mutableStateFlow.getValue();
            copy = UiState.copy$default((UiState) value, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, enabled, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -1, -5, 63);
        } while (!mutableStateFlow.i(value, copy));
        return N6.A_2.a;
    }
}
