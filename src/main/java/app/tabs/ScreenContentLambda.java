/*
 * Stores the arguments of one ResetPreferenceGContinuation.run call and replays that call each
 * time it is invoked with an l_2 and an Integer, returning A_2.a. The view models, E_2, D_2 and
 * the default flags pass through unchanged. Only changedFlags is altered: its lowest bit is set
 * and the result is passed through R0_2.a.
 */
package app.tabs;

import G2.E_2;

import N6.A_2;

import app.function.e_2;

import app.viewmodel2.AuthViewModel;

import app.viewmodel2.MainViewModel;

import d0.D_2;

import y0.R0_2;

import y0.l_2;

public final class ScreenContentLambda implements e_2 {
    public final MainViewModel viewModel;
    public final AuthViewModel state;
    public final E_2 scope;
    public final D_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContentLambda(MainViewModel mainViewModel, AuthViewModel authViewModel, E_2 navigator, D_2 modifier, int i, int i2) {
        this.viewModel = mainViewModel;
        this.state = authViewModel;
        this.scope = navigator;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        // For example, changedFlags 6 becomes 7 before R0_2.a, while 7 stays 7.
        ResetPreferenceGContinuation.run(this.viewModel, this.state, this.scope, this.modifier, composer, R0_2.a(this.changedFlags | 1), this.defaultFlags);
        return A_2.a;
    }
}
