/*
 * Stateless content lambda shared through INSTANCE. When the low two bits of the second argument
 * equal 2 and D() returns true it calls T() instead of v0.f1_2.b; for example i = 6 gives 6 & 3 =
 * 2 and may skip, while i = 7 gives 3 and always calls v0.f1_2.b.
 */
package app.subscription;

public final class PaddedIconLambda implements a7.e_2 {
    public static final PaddedIconLambda INSTANCE = new PaddedIconLambda();

    @Override
    public final Object invoke(Object obj, Object i) {
        y0.l_2 composer = (y0.l_2) obj;
        y0.m_2 composerImpl = (y0.m_2) composer;
        if ((((Number) i).intValue() & 3) == 2 && composerImpl.D()) {
            composerImpl.T();
        } else {
            v0.f1_2.b(q0.d_2.a(), o1.f_2.a(2131689954, composer), androidx.compose.foundation.layout.A_2.l(androidx.compose.ui.g_2.a_2.a, 20), 0L, composer, 384, 8);
        }
        return N6.A_2.a;
    }
}
