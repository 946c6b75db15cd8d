package app.ui.history;

import app.tabs.DrawerSection;
import app.viewmodel2.MainViewModel;

/**
 * Coroutine body with no suspension point. It opens DrawerSection.HISTORICO in the view model and
 * completes with the unit value.
 */
public final class HistoricoSelectCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;

    public HistoricoSelectCoroutine(MainViewModel viewModel2, R6.d_2 continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel2;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation2) {
        // Each launch gets a fresh instance bound to its own continuation.
        return new HistoricoSelectCoroutine(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoricoSelectCoroutine) create((l7.E_2) obj, (R6.d_2) obj2)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        this.viewModel.openHistoricoItem(DrawerSection.HISTORICO);
        N6.A_2 unit = N6.A_2.a;
        return unit;
    }
}
