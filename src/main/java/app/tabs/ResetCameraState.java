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
 * This camera-tab reset clears only the header and menu flags. Unlike the other tab resets, it
 * leaves filterActive and billingReady untouched.
 */
public final class ResetCameraState extends j_2 implements e_2 {
    public final MainViewModel viewModel;

    public ResetCameraState(MainViewModel mainViewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ResetCameraState(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an E_2 and obj2 a d_2, or the casts throw ClassCastException.
        A_2 unit = A_2.a;
        ((ResetCameraState) create((E_2) obj, (d_2) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.K(obj);
        this.viewModel.setHeaderVisible(false);
        this.viewModel.setMenuOpen(false);
        return A_2.a;
    }
}
