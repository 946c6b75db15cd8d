/*
 * Re-invokes PanelLayout.Card with the captured modifier, enabled flag, two longs and painter,
 * taking the composer from the first argument.
 */
package app.render;

import y0.R0_2;
import y0.l_2;

public final class CardLambda implements a7.e_2 {
    public final androidx.compose.ui.g_2 modifier;
    public final boolean enabled;
    public final long first;
    public final long second;
    public final G0.f_2 painter;
    public final int flags;
    public final int extraFlags;

    public CardLambda(androidx.compose.ui.g_2 modifier, boolean enabled, long first, long second, G0.f_2 painter, int flags, int extraFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.painter = painter;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        ((Number) changedArg).getClass();
        // Sets the lowest bit of the stored flags before R0_2.a, so flags 4 gives 5 and flags 5
        // stays 5. extraFlags is passed through unchanged, and changedArg's value is discarded.
        int changed = R0_2.a(this.flags | 1);
        PanelLayout.Card(this.modifier, this.enabled, this.first, this.second, this.painter, composer, changed, this.extraFlags);
        return N6.A_2.a;
    }
}
