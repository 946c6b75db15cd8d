package app.viewmodel2;

import app.main.UiState;

/**
 * Writes a timestamp and a flag derived from it into UiState, as value arguments 7 and 8.
 */
public final class SetTimestampCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;
    public final long timestamp;

    public SetTimestampCoroutine(MainViewModel mainViewModel, long timestamp, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new SetTimestampCoroutine(this.viewModel, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SetTimestampCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        o7.d0_2 mutableStateFlow = (o7.d0_2) this.viewModel.getMainState();
        // Rebuilds from a fresh read until the flow's i call returns true.
        while (true) {
            Object value = mutableStateFlow.getValue();
            long timestamp = this.timestamp;
            // The int slot keeps only the low 32 bits, while the flag tests the full long. So
            // 4_294_967_296L stores 0 with the flag true, and 0 or any negative value gives false.
            Object copy = UiState.copy$default((UiState) value, false, false, null, null, null, false, (int) timestamp, timestamp > 0L, false, null, false, false, false, false, false, null, null, false, null, null, false, null, false, false, false, false, false, 0, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0, 0.0f, null, false, false, null, false, false, null, null, false, false, false, false, false, false, false, false, false, -193, -1, 63);
            if (mutableStateFlow.i(value, copy)) {
                return N6.A_2.a;
            }
        }
    }
}
