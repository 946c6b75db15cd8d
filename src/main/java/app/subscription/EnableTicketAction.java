package app.subscription;

import app.viewmodel2.MainViewModel;

/**
 * Coroutine body with no suspension point. One run only makes the header visible.
 */
public final class EnableTicketAction extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;

    public EnableTicketAction(MainViewModel mainViewModel, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        // Each start gets a new instance bound to the same view model. The value argument is
        // ignored.
        return new EnableTicketAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EnableTicketAction) create((l7.E_2) scope, (R6.d_2) continuation)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        this.viewModel.setHeaderVisible(true);
        return N6.A_2.a;
    }
}
