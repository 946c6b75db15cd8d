/*
 * Composable body that forwards its four captured objects to ScreenContentKt.ScreenContent with a
 * last argument of 0. Case 0 and every other kind run the same change check and the same call.
 */
package app.drawer;

import app.ads.ScreenContentKt;
import app.tabs.ScreenFactories;
import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;

public final class DrawerContentWrapper implements a7.e_2 {
    public final int kind;
    public final MainViewModel $viewModel;
    public final AuthViewModel $authViewModel;
    public final G2.E_2 $drawerState;
    public final ScreenFactories $screenFactories;

    public DrawerContentWrapper(MainViewModel viewModel, AuthViewModel authViewModel, G2.E_2 drawerState, ScreenFactories screenFactories, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
        this.$authViewModel = authViewModel;
        this.$drawerState = drawerState;
        this.$screenFactories = screenFactories;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.l_2 composer = (y0.l_2) composerArg;
        switch (kind) {
            case 0:
                // With changedArg 2 (2 & 3 == 2), ScreenContent runs only if D() returns false.
                // With 0, 1 or 3 it always runs and D() is not called.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
                    // The flags in changedArg are not forwarded; the callee always receives 0
                    // here.
                    ScreenContentKt.ScreenContent($viewModel, $authViewModel, $drawerState, $screenFactories, composer, 0);
                } else {
                    ((y0.m_2) composer).T();
                }

                return N6.A_2.a;
            default:
                if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
                    ScreenContentKt.ScreenContent($viewModel, $authViewModel, $drawerState, $screenFactories, composer, 0);
                } else {
                    ((y0.m_2) composer).T();
                }

                return N6.A_2.a;
        }
    }
}
