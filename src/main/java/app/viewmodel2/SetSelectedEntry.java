package app.viewmodel2;

import app.ui.state.PromptsState;

/**
 * Stores $entry as the selected entry of the pending prompts state.
 */
public final class SetSelectedEntry extends T6.j_2 implements a7.e_2 {
    public final MainViewModel $viewModel;
    public final y1.K_2 $entry;

    public SetSelectedEntry(MainViewModel mainViewModel, y1.K_2 entry, R6.d_2 completion) {
        super(2, completion);
        this.$viewModel = mainViewModel;
        this.$entry = entry;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 completion) {
        return new SetSelectedEntry(this.$viewModel, this.$entry, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetSelectedEntry) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        o7.d0_2 stateFlow = (o7.d0_2) this.$viewModel.getPendingState();
        Object value;
        do {
            // Retries until i accepts the copy, which is built from the value just read.
            value = stateFlow.getValue();
        } while (!stateFlow.i(value, PromptsState.copy$default((PromptsState) value, null, this.$entry, null, false, false, false, 61)));
        return N6.A_2.a;
    }
}
