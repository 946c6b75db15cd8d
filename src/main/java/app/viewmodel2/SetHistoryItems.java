package app.viewmodel2;

import java.util.List;

import app.ui.state.PromptsState;

/**
 * Puts $items into the pending prompts state. SettingsUpdater runs this for flag 0.
 */
public final class SetHistoryItems extends T6.j_2 implements a7.e_2 {
    public final MainViewModel $viewModel;
    public final List $items;

    public SetHistoryItems(R6.d_2 completion, MainViewModel mainViewModel, List list) {
        super(2, completion);
        this.$viewModel = mainViewModel;
        this.$items = list;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 completion) {
        return new SetHistoryItems(completion, this.$viewModel, this.$items);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetHistoryItems) create((l7.E_2) scope, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 suspended = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        o7.d0_2 stateFlow = (o7.d0_2) this.$viewModel.getPendingState();
        Object value;
        // Retries until i accepts the copy, so each retry is built from the value just read.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.i(value, PromptsState.copy$default((PromptsState) value, this.$items, null, null, false, false, false, 62)));
        return N6.A_2.a;
    }
}
