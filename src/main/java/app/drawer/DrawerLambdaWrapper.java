/*
 * Composable body that re-invokes one of three screen functions with captured arguments, chosen by
 * $kind. Kind 0 calls MainScreenKt2.MainScreen and kind 1 calls ScreenContentKt.ScreenContent,
 * both with an AuthViewModel, a G2.E_2 and ScreenFactories. Any other kind calls
 * MainScreenKt.MainScreen with a DrawerSection, a ResultHandler and a TabNavigationAction.
 */
package app.drawer;

import app.ads.MainScreenKt;
import app.ads.ScreenContentKt;
import app.camera.ResultHandler;
import app.tabs.DrawerSection;
import app.tabs.ScreenFactories;
import app.tabs.TabNavigationAction;
import app.viewmodel2.AuthViewModel;
import app.viewmodel2.MainViewModel;

public final class DrawerLambdaWrapper implements a7.e_2 {
    public final int $kind;
    public final MainViewModel $viewModel;
    /**
     * Typed only as Object and never checked by the constructor, so a kind that does not match the
     * stored objects fails with ClassCastException on first invoke.
     */
    public final Object sectionOrAuth;
    public final Object navOrHandler;
    public final Object factoriesOrAction;
    public final int $flags;

    public DrawerLambdaWrapper(MainViewModel viewModel, Object sectionOrAuth, Object navOrHandler, Object factoriesOrAction, int flags, int kind) {
        this.$kind = kind;
        this.$viewModel = viewModel;
        this.sectionOrAuth = sectionOrAuth;
        this.navOrHandler = navOrHandler;
        this.factoriesOrAction = factoriesOrAction;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.l_2 composer = (y0.l_2) composerArg;
        int changed;
        switch ($kind) {
            case 0:
                // The stored $flags are ORed with 1 before passing through y0.R0_2.a, e.g. flags 0
                // becomes 1 and flags 6 becomes 7. changedArg itself is not read.
                changed = y0.R0_2.a($flags | 1);
                MainScreenKt2.MainScreen($viewModel, (AuthViewModel) sectionOrAuth, (G2.E_2) navOrHandler, (ScreenFactories) factoriesOrAction, composer, changed);
                return N6.A_2.a;
            case 1:
                changed = y0.R0_2.a($flags | 1);
                ScreenContentKt.ScreenContent($viewModel, (AuthViewModel) sectionOrAuth, (G2.E_2) navOrHandler, (ScreenFactories) factoriesOrAction, composer, changed);
                return N6.A_2.a;
            default:
                changed = y0.R0_2.a($flags | 1);
                MainScreenKt.MainScreen($viewModel, (DrawerSection) sectionOrAuth, (ResultHandler) navOrHandler, (TabNavigationAction) factoriesOrAction, composer, changed);
                return N6.A_2.a;
        }
    }
}
