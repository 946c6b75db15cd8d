package app.subscription;

import androidx.compose.foundation.layout.v_2;
import androidx.compose.ui.g_2;
import v0.f1_2;
import y0.l_2;
import y0.m_2;

/**
 * Stateless shared instance. It draws the same icon as SavingsPercents with no description text,
 * but with a different modifier.
 */
public final class SmallPaddedContentLambda implements a7.e_2 {
    public static final SmallPaddedContentLambda instance = new SmallPaddedContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        m_2 composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (m_2) composer).D()) {
            composerImpl.T();
        } else {
            f1_2.b(t0.n_2.a(), (String) null, v_2.f(g_2.a_2.a, 8), 0L, composer, 432, 8);
        }
        return N6.A_2.a;
    }
}
