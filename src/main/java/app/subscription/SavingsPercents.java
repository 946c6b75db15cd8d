package app.subscription;

import androidx.compose.ui.g_2;
import v0.f1_2;
import y0.l_2;
import y0.m_2;

public final class SavingsPercents implements a7.e_2 {
    public static final SavingsPercents instance = new SavingsPercents();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        m_2 composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (m_2) composer).D()) {
            composerImpl.T();
        } else {
            // The second argument is cast to String so that the null matches the right f1_2.b
            // overload.
            f1_2.b(t0.n_2.a(), (String) null, androidx.compose.foundation.layout.A_2.l(g_2.a_2.a, 16), 0L, composer, 432, 8);
        }
        return N6.A_2.a;
    }
}
