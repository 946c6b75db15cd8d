/*
 * Clears the billing-ready and filter-active flags of one MainViewModel from a two-argument
 * callable, after passing a new ObserveFlowCollector for that view model to G_2.z. invoke asks
 * create for a fresh instance that carries the same view model and the given d_2. It runs
 * invokeSuspend on that instance with A_2.a and returns A_2.a.
 */
package app.tabs;

import N6.A_2;

import app.function.e_2;

import app.viewmodel2.MainViewModel;

import app.viewmodel2.ObserveFlowCollector;

import R6.d_2;

import S6.a_2;

import T6.j_2;

import I7.b_2;

import androidx.lifecycle.Y_2;

import l7.E_2;

import l7.G_2;

public final class ClearSalvosState extends j_2 implements e_2 {
    public final MainViewModel viewModel;

    public ClearSalvosState(MainViewModel mainViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ClearSalvosState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A_2 unit = A_2.a;
        ((ClearSalvosState) create((E_2) obj, (d_2) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.K(obj);
        // The collector is handed over before either setter runs, and both flags end false
        // whatever their earlier values were.
        G_2.z(Y_2.j(this.viewModel), null, null, new ObserveFlowCollector(this.viewModel, null), 3);
        this.viewModel.setBillingReady(false);
        this.viewModel.setFilterActive(false);
        return A_2.a;
    }
}
