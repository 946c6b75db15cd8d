/*
 * Calls N3_2.a with a fixed modifier chain and the d value of i1_2.b(composer), nesting
 * SupportContentPrimary over the stored content under key 1699748343. It calls T() instead when
 * changedArg & 3 is 2 and D() is true.
 */
package app.render;

import v0.N3_2;
import v0.i1_2;

import y0.l_2;
import y0.m_2;

public final class ContentWrapper implements a7.e_2 {
    public final a7.a_2 content;

    public ContentWrapper(a7.a_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !((m_2) composer).D()) {
            N3_2.a(androidx.compose.foundation.layout.A_2.q(androidx.compose.foundation.layout.A_2.s()), i1_2.b(composer).d, 0L, 0L, v0.a_2.a, 0.0f, null, G0.g_2.b(1699748343, new SupportContentPrimary(this.content), composer), composer, 12582918, 108);
        } else {
            ((m_2) composer).T();
        }
        return N6.A_2.a;
    }
}
