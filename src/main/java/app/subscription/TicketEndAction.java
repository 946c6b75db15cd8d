package app.subscription;

import app.viewmodel2.MainViewModel;

/**
 * Coroutine body with no suspension point. One run sets three view-model flags and logs
 * "ticket_end_option_premium", then completes.
 */
public final class TicketEndAction extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;

    public TicketEndAction(MainViewModel mainViewModel, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final R6.d_2 create(Object value, R6.d_2 continuation) {
        // Each start gets a fresh instance bound to the same view model. The value argument is
        // ignored.
        return new TicketEndAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TicketEndAction) create((l7.E_2) scope, (R6.d_2) continuation)).invokeSuspend(N6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(result);
        MainViewModel mainViewModel = this.viewModel;
        mainViewModel.setRestoring(true);
        mainViewModel.trackTrigger("ticket_end");
        mainViewModel.setNotified(false);
        mainViewModel.logAnalyticsEvent("ticket_end_option_premium");
        return N6.A_2.a;
    }
}
