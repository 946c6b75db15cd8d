package app.subscription;

import app.viewmodel2.MainViewModel;
import app.viewmodel2.SetBooleanFlag;

/**
 * Single pass with no suspension; the whole body runs on the first invokeSuspend.
 */
public final class ResetStateCoroutine extends T6.j_2 implements a7.e_2 {
    public final MainViewModel viewModel;

    public ResetStateCoroutine(MainViewModel mainViewModel, R6.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final R6.d_2 create(Object obj, R6.d_2 continuation) {
        return new ResetStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ResetStateCoroutine coroutine = (ResetStateCoroutine) create((l7.E_2) obj, (R6.d_2) completion);
        N6.A_2 unit = N6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S6.a_2 coroutineSingletons = S6.a_2.COROUTINE_SUSPENDED;
        I7.b_2.K(obj);
        MainViewModel mainViewModel = this.viewModel;
        // The active flag is already false when SetBooleanFlag is handed off, since this call runs
        // first.
        mainViewModel.setSubscriptionActive(false);
        // Uses a scope derived from mainViewModel itself, not one passed in by the caller.
        l7.G_2.z(androidx.lifecycle.Y_2.j(mainViewModel), null, null, new SetBooleanFlag(null, mainViewModel, false), 3);
        return N6.A_2.a;
    }
}
