/*
 * Sets the loading field of the LoadingState held in the view model's settings flow. invoke runs a
 * fresh instance from create. invokeSuspend repeats read, copy and i(value, copy) until that call
 * returns true, then returns N6.A_2.a.
 */
package app.viewmodel2;

import app.ui.state.LoadingState;

public final class SetLoadingCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;
    public final boolean loading;

    public SetLoadingCoroutine(R6.d_2 continuation, MainViewModel viewModel, boolean loading) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.loading = loading;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new SetLoadingCoroutine(continuation, this.viewModel, this.loading);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SetLoadingCoroutine) create((l7.E_2) obj, (R6.d_2) completion)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        o7.d0_2 stateFlow = (o7.d0_2) this.viewModel.getSettingsStateFlow();
        while (true) {
            Object value = stateFlow.getValue();
            // loading is the only value taken from this object; the literal arguments are the same
            // on every pass, so a retry differs only in the value read.
            Object copy = LoadingState.copy((LoadingState) value, false, this.loading, 1);
            if (stateFlow.i(value, copy)) {
                return N6.A_2.a;
            }
        }
    }
}
