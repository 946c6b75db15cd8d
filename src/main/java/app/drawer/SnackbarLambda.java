/*
 * Stateless singleton callback that calls T() when the flag check and D() both hold. Otherwise it
 * passes the t0.V_2.a() icon and the composer's q tint to f1_2.b at size 24.
 */
package app.drawer;

import v0.f1_2;
import v0.i1_2;

public final class SnackbarLambda implements a7.e_2 {
    public static final SnackbarLambda INSTANCE = new SnackbarLambda();

    @Override
    public final Object invoke(Object value, Object changed) {
        y0.l_2 composer = (y0.l_2) value;

        // The & 3 mask keeps only the two low bits, so changed values of 2, 6 and 10 all take this
        // test as 2.
        if ((((Number) changed).intValue() & 3) == 2 && ((y0.m_2) composer).D()) {
            ((y0.m_2) composer).T();
        } else {
            X0.e_2 icon = t0.V_2.a();
            long tint = i1_2.a(composer).q;
            f1_2.b(icon, null, androidx.compose.foundation.layout.A_2.l(androidx.compose.ui.g_2.a_2.a, 24), tint, composer, 432, 0);
        }

        return N6.A_2.a;
    }
}
