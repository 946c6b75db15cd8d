/*
 * Renders the shared ad view only while both adLoadedState and visibleState hold true, reading
 * four more state holders to build its arguments. When either flag is false nothing is emitted,
 * and the call still returns Unit.INSTANCE.
 */
package app.ads;

import app.sharedui.SharedViewUtilsKt;
import app.viewmodel2.MainViewModel;

import N6.Unit;

import app.function.Function2;

import y0.Composer;
import y0.ComposerImpl;
import y0.P1_2;
import y0.s0_2;

public final class AdVisibilityContent implements Function2 {
    public final MainViewModel adSettings;
    public final P1_2 adLoadedState;
    public final s0_2 visibleState;
    public final s0_2 fullscreenState;
    public final s0_2 dismissedState;
    public final s0_2 rewardState;
    public final s0_2 bannerState;

    public AdVisibilityContent(MainViewModel adSettings, P1_2 adLoadedState,
                               s0_2 visibleState, s0_2 fullscreenState,
                               s0_2 dismissedState, s0_2 rewardState,
                               s0_2 bannerState) {
        this.adSettings = adSettings;
        this.adLoadedState = adLoadedState;
        this.visibleState = visibleState;
        this.fullscreenState = fullscreenState;
        this.dismissedState = dismissedState;
        this.rewardState = rewardState;
        this.bannerState = bannerState;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ComposerImpl composerImpl;
        // skip when the inputs are unchanged and the composer allows skipping
        if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).D()) {
            composerImpl.T();
        } else if ((Boolean) adLoadedState.getValue() && (Boolean) visibleState.getValue()) {
            boolean fullscreen = (Boolean) fullscreenState.getValue();
            boolean dismissed = (Boolean) dismissedState.getValue();
            // rewardState may hold any Number; its int value fills the int parameter of
            // SharedViewContent.
            int reward = ((Number) rewardState.getValue()).intValue();
            boolean banner = (Boolean) bannerState.getValue();
            // Arguments are passed in the order read, with flags 0, whereas AdSectionContent
            // forces bit 0 on.
            SharedViewUtilsKt.SharedViewContent(adSettings, reward, fullscreen, dismissed,
                    banner, composer, 0);
        }

        return Unit.INSTANCE;
    }
}
