/*
 * Forwards its stored ad settings and flags to SharedViewUtilsKt.SharedViewContent whenever it is
 * invoked as a composable body. The value of the changed argument is read but plays no part in the
 * call.
 */
package app.ads;

import app.sharedui.SharedViewUtilsKt;
import app.viewmodel2.MainViewModel;

import N6.Unit;

import app.function.Function2;

import y0.Composer;
import y0.R0_2;

public final class AdSectionContent implements Function2 {
    /**
     * Every field is set once in the constructor and passed unchanged, so each invocation renders
     * the same inputs.
     */
    public final MainViewModel adSettings;
    public final int adType;
    public final boolean showBanner;
    public final boolean showInterstitial;
    public final boolean showRewarded;
    public final int adFlags;

    public AdSectionContent(MainViewModel adSettings, int adType, boolean showBanner, boolean showInterstitial, boolean showRewarded, int adFlags) {
        this.adSettings = adSettings;
        this.adType = adType;
        this.showBanner = showBanner;
        this.showInterstitial = showInterstitial;
        this.showRewarded = showRewarded;
        this.adFlags = adFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        // Bit 0 is forced on before R0_2.a; adFlags 4, for example, becomes 5.
        int updatedFlags = R0_2.a(adFlags | 1);
        SharedViewUtilsKt.SharedViewContent(adSettings, adType, showBanner,
                showInterstitial, showRewarded, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
