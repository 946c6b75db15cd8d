/*
 * Re-invokes PageScreens.Page with the stored int and action, the composer, and the stored flags
 * with its lowest bit set (8 becomes 9). changedArg is read as an int and then ignored.
 */
package app.render;

import pages.PageScreens;

import y0.R0_2;
import y0.l_2;

public final class ComposableHolder implements a7.e_2 {
    public final int first;
    public final a7.a_2 action;
    public final int flags;

    public ComposableHolder(int first, int flags, a7.a_2 action) {
        this.first = first;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        ((Number) changedArg).intValue();
        int changed = R0_2.a(this.flags | 1);
        PageScreens.Page(this.first, this.action, composer, changed);
        return N6.A_2.a;
    }
}
