package app.subscription;

import app.paywall.LoginCompletionEffect;
import app.viewmodel2.MainViewModel;

/**
 * kind 0 hands ClearInputCoroutine to l7.G_2.z. Every other kind hands over LoginCompletionEffect
 * instead. Both receive the same viewModel and state and use scope.
 */
public final class LaunchActionFunction implements a7.a_2 {
    public final int kind;
    public final l7.E_2 scope;
    public final MainViewModel viewModel;
    public final y0.s0_2 state;

    public LaunchActionFunction(l7.E_2 coroutineScope, MainViewModel mainViewModel, y0.s0_2 mutableState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.viewModel = mainViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        N6.A_2 unit = N6.A_2.a;
        switch (this.kind) {
            case 0:
                y0.s0_2 mutableState = this.state;
                MainViewModel mainViewModel = this.viewModel;
                l7.E_2 coroutineScope = this.scope;
                ClearInputCoroutine clearInput = new ClearInputCoroutine(mainViewModel, mutableState, null);
                l7.G_2.z(coroutineScope, null, null, clearInput, 3);
                return unit;
            // default covers every non-zero kind, not just 1.
            default:
                y0.s0_2 mutableState2 = this.state;
                MainViewModel mainViewModel2 = this.viewModel;
                l7.E_2 coroutineScope2 = this.scope;
                LoginCompletionEffect loginCompletion = new LoginCompletionEffect(mainViewModel2, mutableState2, null);
                l7.G_2.z(coroutineScope2, null, null, loginCompletion, 3);
                return unit;
        }
    }
}
