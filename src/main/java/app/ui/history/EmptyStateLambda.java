/*
 * Shared stateless callback that calls f1_2.b with t0.m_2.a(), the result of o1.f_2.a, and a
 * modifier from layout.A_2.l with 24. When the int's low two bits are 2 and the composer's D()
 * returns true, it calls T() instead.
 */
package app.ui.history;

import v0.f1_2;

public final class EmptyStateLambda implements a7.e_2 {
    public static final EmptyStateLambda INSTANCE = new EmptyStateLambda();

    private final Object invoke(y0.l_2 composer, int i) {
        y0.m_2 composerImpl;
        if ((i & 3) == 2 && (composerImpl = (y0.m_2) composer).D()) {
            composerImpl.T();
        } else {
            f1_2.b(t0.m_2.a(), o1.f_2.a(2131689514, composer), androidx.compose.foundation.layout.A_2.l(androidx.compose.ui.g_2.a_2.a, 24), 0L, composer, 384, 8);
        }
        return N6.A_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((y0.l_2) obj, ((Number) obj2).intValue());
    }
}
