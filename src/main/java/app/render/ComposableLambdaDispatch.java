/*
 * Runs one of three content functions chosen by arity. Each call gets the single stored payload,
 * the composer, and the stored flags with the lowest bit set. Arity 0 casts the payload to B3_2
 * for ResultUtils.Content, 1 casts it to androidx.compose.ui.g_2 for ScrollableBox.Content, and
 * any other value casts it to G0.f_2 for SlotContent.Content.
 */
package app.render;

import results.ResultUtils;
import slots.SlotContent;

import v0.B3_2;

import y0.R0_2;
import y0.l_2;

public final class ComposableLambdaDispatch implements a7.e_2 {
    public final int arity;
    public final Object payload;
    public final int flags;

    public ComposableLambdaDispatch(int flags, int arity, Object payload) {
        this.arity = arity;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The payload's runtime type must match the arity, because a mismatch throws
        // ClassCastException at the cast. The constructor takes flags before arity.
        switch (this.arity) {
            case 0:
                // changedArg is only cast and dereferenced, so a null or non-Number argument
                // throws. Its value is discarded in favour of the stored flags.
                l_2 composer = (l_2) composerArg;
                ((Number) changedArg).getClass();
                int changed = R0_2.a(this.flags | 1);
                ResultUtils.Content((B3_2) this.payload, composer, changed);
                return N6.A_2.a;
            case 1:
                l_2 composer2 = (l_2) composerArg;
                ((Number) changedArg).getClass();
                int changed2 = R0_2.a(this.flags | 1);
                ScrollableBox.Content((androidx.compose.ui.g_2) this.payload, composer2, changed2);
                return N6.A_2.a;
            default:
                l_2 composer3 = (l_2) composerArg;
                ((Number) changedArg).getClass();
                int changed3 = R0_2.a(this.flags | 1);
                SlotContent.Content((G0.f_2) this.payload, composer3, changed3);
                return N6.A_2.a;
        }
    }
}
