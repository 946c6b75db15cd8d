/*
 * Composable text that shows one savings percentage from the stored state: kind 0 reads the
 * monthly field and any other kind reads the yearly field. On a run that is not skipped, o1.f_2.b
 * formats id 2131689597 with that value. The result and "%" go to ComposerHelper.formatPercent,
 * and P4_2.b draws it with style o from i1_2.c and value p from i1_2.a.
 */
package app.paywall;

import app.camera2.ComposerHelper;

import v0.P4_2;
import v0.i1_2;

public final class PriceTextContent implements a7.e_2 {
    /**
     * 0 selects monthly; every other value selects yearly.
     */
    public final int kind;
    public final y0.s0_2 plansState;

    public PriceTextContent(y0.s0_2 plansState, int kind) {
        this.kind = kind;
        this.plansState = plansState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                y0.l_2 composer = (y0.l_2) obj;
                y0.m_2 composerImpl;
                // Skip when nothing changed and the composer allows it
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (y0.m_2) composer).D()) {
                    composerImpl.T();
                } else {
                    // The state value is cast to SavingsPercents on each run, so the holder must
                    // contain that type; the field goes in as the single format argument.
                    String str = ComposerHelper.formatPercent(o1.f_2.b(2131689597, new Object[]{((SavingsPercents) plansState.getValue()).monthly}, composer), "%");
                    t1.T_2 textStyle = i1_2.c(composer).o;
                    // E1.h_2(3), the zeros and the mask 65018 are fixed; only the text, style and
                    // p value change between runs.
                    P4_2.b(str, null, i1_2.a(composer).p, 0L, null, null, null, 0L, null, new E1.h_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65018);
                }
                return N6.A_2.a;
            }
            // Same steps as case 0, reading the yearly field instead of monthly.
            default: {
                y0.l_2 composer = (y0.l_2) obj;
                y0.m_2 composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (y0.m_2) composer).D()) {
                    composerImpl.T();
                } else {
                    String str = ComposerHelper.formatPercent(o1.f_2.b(2131689597, new Object[]{((SavingsPercents) plansState.getValue()).yearly}, composer), "%");
                    t1.T_2 textStyle = i1_2.c(composer).o;
                    P4_2.b(str, null, i1_2.a(composer).p, 0L, null, null, null, 0L, null, new E1.h_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65018);
                }
                return N6.A_2.a;
            }
        }
    }
}
