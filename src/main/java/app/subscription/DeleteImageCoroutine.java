package app.subscription;

import app.viewmodel2.MainViewModel;

/**
 * Single pass with no suspension point.
 */
public final class DeleteImageCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;

    public DeleteImageCoroutine(MainViewModel mainViewModel, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new DeleteImageCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        DeleteImageCoroutine coroutine = (DeleteImageCoroutine) create((l7.E_2) obj, (R6.d_2) completion);
        N6.A_2 unit = N6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        MainViewModel mainViewModel = this.viewModel;
        // refreshItem runs before logging, so if it throws, "delete_image_question" is never
        // logged.
        MainViewModel.refreshItem(0, mainViewModel);
        mainViewModel.logAnalyticsEvent("delete_image_question");
        return N6.A_2.a;
    }
}
