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
 * Resets the view-model flags when the saved tab is chosen.
 */
public final class ResetSalvosState extends j_2 implements e_2 {
    public final MainViewModel viewModel;

    public ResetSalvosState(MainViewModel mainViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ResetSalvosState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once on a fresh instance, and unit is always returned.
        A_2 unit = A_2.a;
        ((ResetSalvosState) create((E_2) obj, (d_2) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.K(obj);
        // The same four flags are cleared, in the same order, as in the other full tab resets.
        this.viewModel.setFilterActive(false);
        this.viewModel.setBillingReady(false);
        this.viewModel.setHeaderVisible(false);
        this.viewModel.setMenuOpen(false);
        return A_2.a;
    }
}
