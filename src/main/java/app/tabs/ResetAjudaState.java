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
 * Resets the main view model's flags after the help tab is chosen. All instances share the view
 * model passed in.
 */
public final class ResetAjudaState extends j_2 implements e_2 {
    public final MainViewModel viewModel;

    public ResetAjudaState(MainViewModel mainViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ResetAjudaState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with unit and always returns unit.
        A_2 unit = A_2.a;
        ((ResetAjudaState) create((E_2) obj, (d_2) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.K(obj);
        // All four flags end false, and the body never suspends.
        this.viewModel.setFilterActive(false);
        this.viewModel.setBillingReady(false);
        this.viewModel.setHeaderVisible(false);
        this.viewModel.setMenuOpen(false);
        return A_2.a;
    }
}
