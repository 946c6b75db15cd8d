/*
 * Wraps one of eleven composable screens in a two-argument function object, chosen by the stored
 * kind. Every call hands the screen the same captured view model, the composer from the first
 * argument, and a flags value built from the stored flags. The second argument must be an Integer,
 * but its value is ignored. Each branch returns Unit, so callers only see the side effects of
 * composing the chosen screen.
 */
package app.camera;

import kotlin.jvm.functions.Function2;

import navigation.NavigationController;

import app.paywall.RecaptchaStatusScreen;

import app.sharedui.SharedViewUtilsKt;

import app.subscription.CameraBalloonScreen;
import app.subscription.PromptRouteKt;
import app.subscription.PromptScreens;
import app.subscription.SharedViewModelScreen;

import history.HistoryScreenKt;

import app.ui.mode.ModeSelectionScreen;

import viewmodel2.MainViewModel;

import androidx.compose.runtime.Composer;

import y0.R0_2;

import kotlin.Unit;

/**
 * Each instance is fixed to one target at construction, so a new instance is needed to render a
 * different screen.
 */
public final class ActionInvoker implements Function2 {
    public final MainViewModel viewModel;
    /**
     * Captured bits that are reused on every invocation; they are never updated after
     * construction.
     */
    public final int flags;
    /**
     * Values 0 through 9 pick a specific screen, and any other value, including negatives, falls
     * through to the mode selector.
     */
    public final int kind;

    public ActionInvoker(MainViewModel viewModel, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0:
                // Bit 0 is forced on before conversion, so flags 0 becomes 1 and flags 6 becomes 7
                // before R0_2.a runs; every branch repeats this same step.
                int updateChangedFlags = R0_2.a(flags | 1);
                SignInScreenKt.SignInScreen(viewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = R0_2.a(flags | 1);
                PromptScreens.PromptScreen(viewModel, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = R0_2.a(flags | 1);
                SharedViewModelScreen.ShowContent(viewModel, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = R0_2.a(flags | 1);
                CameraBalloonScreen.CameraBalloon(viewModel, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = R0_2.a(flags | 1);
                PromptRouteKt.PromptRoute(viewModel, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = R0_2.a(flags | 1);
                SharedViewUtilsKt.SharedViewOverlay(viewModel, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = R0_2.a(flags | 1);
                HistoryScreenKt.HistoryScreen(viewModel, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = R0_2.a(flags | 1);
                RecaptchaStatusScreen.RecaptchaStatusContent(viewModel, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = R0_2.a(flags | 1);
                NavigationController.navigate(viewModel, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                int updateChangedFlags10 = R0_2.a(flags | 1);
                // This is a different HistoryScreen from the one in case 6, taken from the
                // historico package rather than the history package.
                historico.HistoryScreenKt.HistoryScreen(viewModel, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags11 = R0_2.a(flags | 1);
                ModeSelectionScreen.ModeSelector(viewModel, composer, updateChangedFlags11);
                return Unit.INSTANCE;
        }
    }
}
