/*
 * Builds a SupportFormContent from all seven captured values and nests it under key -404966267
 * inside an N3_2.a call. The call uses the same fixed modifier chain and d value of
 * i1_2.b(composer) as the other wrappers. It calls T() instead when changedArg & 3 is 2 and D() is
 * true.
 */
package app.render;

import v0.N3_2;
import v0.i1_2;

import y0.l_2;
import y0.m_2;

public final class TitledColumnLambda implements a7.e_2 {
    public final String title;
    public final String message;
    public final a7.a_2 action;
    public final boolean enabled;
    public final a7.a_2 secondary;
    public final X0.e_2 first;
    public final X0.e_2 second;

    public TitledColumnLambda(String title, String message, a7.a_2 action, boolean enabled, a7.a_2 secondary, X0.e_2 first, X0.e_2 second) {
        this.title = title;
        this.message = message;
        this.action = action;
        this.enabled = enabled;
        this.secondary = secondary;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((m_2) composer).D()) {
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.A_2.q(androidx.compose.foundation.layout.A_2.s());
            k0.a_2 colors = i1_2.b(composer).d;
            // Unlike the sibling wrappers, this passes a Y.z.a value built from i1_2.a(composer).q
            // and 0 in the slot where they pass null. The final argument is 44 here instead of
            // their 108.
            Y.y_2 border = Y.z.a(i1_2.a(composer).q, 0.0f);
            float elevation = v0.a_2.a;
            // Fields are copied to locals before the call. SupportFormContent takes first and
            // second last, not in field order, so reordering these arguments changes what it
            // receives.
            X0.e_2 first = this.first;
            X0.e_2 second = this.second;
            String title = this.title;
            String message = this.message;
            a7.a_2 action = this.action;
            boolean enabled = this.enabled;
            a7.a_2 secondary = this.secondary;
            N3_2.a(modifier, colors, 0L, 0L, elevation, 0.0f, border, G0.g_2.b(-404966267, new SupportFormContent(title, message, action, enabled, secondary, first, second), composer), composer, 12582918, 44);
        } else {
            ((m_2) composer).T();
        }
        return N6.A_2.a;
    }
}
