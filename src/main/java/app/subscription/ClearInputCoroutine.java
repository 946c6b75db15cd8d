package app.subscription;

import app.viewmodel2.MainViewModel;

public final class ClearInputCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;
    public final y0.s0_2 state;

    public ClearInputCoroutine(MainViewModel mainViewModel, y0.s0_2 mutableState, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
        this.state = mutableState;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new ClearInputCoroutine(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ClearInputCoroutine coroutine = (ClearInputCoroutine) create((l7.E_2) obj, (R6.d_2) completion);
        N6.A_2 unit = N6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        MainViewModel mainViewModel = this.viewModel;
        // Runs in this fixed order in one pass: search with an empty string, set state to true,
        // then clear the ads and error flags.
        mainViewModel.searchHistorico("");
        // state ends up true even when the search call leaves the other flags untouched.
        ConsultaScreenKt.setBooleanState(this.state, true);
        mainViewModel.setAdsShown(false);
        mainViewModel.setErrorShown(false);
        return N6.A_2.a;
    }
}
