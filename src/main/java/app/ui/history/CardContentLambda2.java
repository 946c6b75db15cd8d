/*
 * Shared stateless callback that calls f1_2.b with t0.n_2.a() and a modifier from layout.v_2.f
 * with 8. When the int's low two bits are 2 and the composer's D() returns true, it calls T() and
 * returns instead.
 */
package app.ui.history;

import v0.f1_2;

public final class CardContentLambda2 implements a7.e_2 {
    public static final CardContentLambda2 INSTANCE = new CardContentLambda2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.l_2 composer = (y0.l_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            y0.m_2 composerImpl = (y0.m_2) composer;
            if (composerImpl.D()) {
                composerImpl.T();
                return N6.A_2.a;
            }
        }
        f1_2.b(t0.n_2.a(), null, androidx.compose.foundation.layout.v_2.f(androidx.compose.ui.g_2.a_2.a, 8), 0L, composer, 432, 8);
        return N6.A_2.a;
    }
}
