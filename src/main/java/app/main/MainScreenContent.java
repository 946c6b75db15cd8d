/*
 * Supplies composable content chosen by kind. Kind 0 shows RecaptchaStatusScreen content. Kind 1
 * collects the main and plan state flows and passes their flags to MainScreenBody inside AppTheme.
 * Kind 2 shows the offline screen with a restart action, and any other kind wraps a kind-2
 * instance in AppTheme. Every branch first checks the changed flags and the composer, and every
 * branch returns the value held in unit.
 */
package app.main;

import app.offline.OfflineScreen;

import app.paywall.PremiumState;
import app.paywall.RecaptchaStatusScreen;

import app.subscription.DelegatingReferenceAction;

import app.theme.AppTheme;

import br.com.velnodor.ajudaai.ui.MainActivity;

public final class MainScreenContent implements a7.e_2 {
    public final int kind;
    public final MainActivity activity;

    public MainScreenContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        N6.A_2 unit = N6.A_2.a;
        final MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                y0.l_2 composer = (y0.l_2) composerArg;
                // T() is called in place of the content only when the low two bits of the flags
                // equal 2 and D() returns true. For example, flags 6 give 6 & 3 = 2, while flags 7
                // give 3 and take the content path.
                if ((((Number) changedFlags).intValue() & 3) == 2 && ((y0.m_2) composer).D()) {
                    ((y0.m_2) composer).T();
                } else {
                    int defaultValue = MainActivity.defaultValue;
                    RecaptchaStatusScreen.RecaptchaStatusContent(activity.getMainViewModel(), composer, 0);
                }
                return unit;
            }
            case 1: {
                y0.l_2 composer = (y0.l_2) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && ((y0.m_2) composer).D()) {
                    ((y0.m_2) composer).T();
                } else {
                    int defaultValue = MainActivity.defaultValue;
                    // Both flows are read through k4.a_2.i on every run. The seven flags are taken
                    // from their current values and each is passed through y0.A1_2.l.
                    y0.P1_2 mainState = k4.a_2.i(activity.getMainViewModel().getMainStateFlow(), composer);
                    y0.P1_2 planState = k4.a_2.i(activity.getMainViewModel().getPlanStateFlow(), composer);
                    // isPremium and showDialogAd come from UiState; the five subscription flags
                    // come from PremiumState.
                    AppTheme.Theme(G0.g_2.b(-1970960276, new MainScreenBody(activity, y0.A1_2.l(((UiState) mainState.getValue()).isPremium, composer), y0.A1_2.l(((UiState) mainState.getValue()).showDialogAd, composer), y0.A1_2.l(((PremiumState) planState.getValue()).showSubsPending, composer), y0.A1_2.l(((PremiumState) planState.getValue()).showSubsCompleted, composer), y0.A1_2.l(((PremiumState) planState.getValue()).showPurchaseError, composer), y0.A1_2.l(((PremiumState) planState.getValue()).showSubsPaused, composer), y0.A1_2.l(((PremiumState) planState.getValue()).showSubsOnHold, composer)), composer), composer, 6);
                }
                return unit;
            }
            case 2: {
                y0.l_2 composer = (y0.l_2) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && ((y0.m_2) composer).D()) {
                    ((y0.m_2) composer).T();
                } else {
                    y0.m_2 composerImpl = (y0.m_2) composer;
                    composerImpl.Y(-2113170741);
                    boolean changed = composerImpl.i(activity);
                    Object remembered = composerImpl.N();
                    // Remembers a reference to restartApplication for the offline screen
                    if (changed || remembered == y0.l_2.a_2.a) {
                        // Reached only when i(activity) is true or N() returned the y0.l_2.a_2.a
                        // marker. Otherwise whatever N() returned goes to the offline screen
                        // unchanged.
                        remembered = new DelegatingReferenceAction(0, activity, MainActivity.class, "restartApplication", "restartApplication()V", 0, 9);
                        composerImpl.j0(remembered);
                    }
                    // q(false) follows Y(-2113170741) on both paths, so the two calls stay paired
                    // whether or not a new object was made.
                    composerImpl.q(false);
                    OfflineScreen.showContent(activity, (a7.a_2) remembered, composer, 0);
                }
                return unit;
            }
            default: {
                y0.l_2 composer = (y0.l_2) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && ((y0.m_2) composer).D()) {
                    ((y0.m_2) composer).T();
                } else {
                    // This branch adds only the theme. The offline content itself comes from the
                    // kind-2 branch of the new instance made here.
                    AppTheme.Theme(G0.g_2.b(-749049867, new MainScreenContent(activity, 2), composer), composer, 6);
                }
                return unit;
            }
        }
    }
}
