/*
 * Content lambda with no state: unless the low two bits of the second argument equal 2 and D()
 * returns true, it calls v0.f1_2.b with t0.n_2.a(), an o1.f_2.a lookup, a modifier chain and the A
 * field of v0.i1_2.a(composer).
 */
package app.subscription;

public final class TitleTextLambda implements a7.e_2 {
    @Override
    public final Object invoke(Object obj, Object i) {
        y0.l_2 composer = (y0.l_2) obj;
        y0.m_2 composerImpl = (y0.m_2) composer;
        if ((((Number) i).intValue() & 3) == 2 && composerImpl.D()) {
            composerImpl.T();
        } else {
            v0.f1_2.b(
                    t0.n_2.a(),
                    o1.f_2.a(2131689941, composer),
                    androidx.compose.foundation.layout.A_2.h(d0.N_2.a.a(androidx.compose.ui.g_2.a_2.a, K0.d_2.a_2.j), 18),
                    v0.i1_2.a(composer).A,
                    composer,
                    0,
                    0);
        }
        return N6.A_2.a;
    }
}
