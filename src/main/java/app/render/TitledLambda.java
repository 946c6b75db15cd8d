/*
 * Calls N3_2.a with a fixed modifier chain and the d value of i1_2.b(composer), nesting a
 * TitledMessage built from the title, message and action under key -497188201.
 */
package app.render;

import v0.N3_2;
import v0.i1_2;

import y0.l_2;
import y0.m_2;

public final class TitledLambda implements a7.e_2 {
    public final String title;
    public final String message;
    public final a7.a_2 action;

    public TitledLambda(String title, String message, a7.a_2 action) {
        this.title = title;
        this.message = message;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        // T() replaces the call only when changedArg & 3 is 2 and D() is true. For example,
        // changedArg 10 gives 10 & 3 = 2 and consults D().
        if ((((Number) changedArg).intValue() & 3) != 2 || !((m_2) composer).D()) {
            N3_2.a(androidx.compose.foundation.layout.A_2.q(androidx.compose.foundation.layout.A_2.s()), i1_2.b(composer).d, 0L, 0L, v0.a_2.a, 0.0f, null, G0.g_2.b(-497188201, new TitledMessage(this.title, this.message, this.action), composer), composer, 12582918, 108);
        } else {
            ((m_2) composer).T();
        }
        return N6.A_2.a;
    }
}
