package app.tabs;

import N6.A_2;

import app.function.e_2;

import app.viewmodel2.MainViewModel;

import R6.d_2;

import S6.a_2;

import T6.j_2;

import I7.b_2;

import l7.E_2;

/**
 * Clears only headerVisible. The other view-model flags keep their values.
 */
public final class DisableAnimationState extends j_2 implements e_2 {
    public final MainViewModel viewModel;

    public DisableAnimationState(MainViewModel mainViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    /**
     * Each create call yields a new instance tied to the same view model.
     */
    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new DisableAnimationState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once, and the return value is always A_2.a.
        A_2 unit = A_2.a;
        ((DisableAnimationState) create((E_2) obj, (d_2) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.K(obj);
        this.viewModel.setHeaderVisible(false);
        return A_2.a;
    }
}
