package app.subscription;

import G0.f_2;
import y0.l_2;
import y0.m_2;

public final class ParameterizedContent implements a7.e_2 {
    public final int kind;
    public final f_2 content;

    /**
     * Any int is accepted for kind; values other than 0 reach the default branch.
     */
    public ParameterizedContent(f_2 contentSlot, int i) {
        this.kind = i;
        this.content = contentSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                l_2 composer = (l_2) obj;
                m_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (m_2) composer).D()) {
                    composerImpl.T();
                } else {
                    this.content.invoke((Object) composer, (Object) 6);
                }
                return N6.A_2.a;
            }

            default: {
                l_2 composer = (l_2) obj;
                m_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (m_2) composer).D()) {
                    composerImpl.T();
                } else {
                    this.content.invoke((Object) composer, (Object) 6);
                }
                return N6.A_2.a;
            }
        }
    }
}
