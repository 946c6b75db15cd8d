/*
 * Puts five callbacks in one class, chosen by index, with shared instances for indices 0 to 4.
 * Each index calls f1_2.b with a t0 value and the result of o1.f_2.a for a fixed number. When the
 * int argument's low two bits are 2 and the composer's D() returns true, it calls T() instead.
 * Index 3 repeats index 0's arguments, and index 4 repeats index 1's arguments.
 */
package app.ui.history;

import v0.f1_2;

public final class ComposableSlot implements a7.e_2 {
    public static final ComposableSlot ACTION = new ComposableSlot(4);
    public static final ComposableSlot BODY = new ComposableSlot(1);
    public static final ComposableSlot FOOTER = new ComposableSlot(2);
    public static final ComposableSlot HEADER = new ComposableSlot(0);
    public static final ComposableSlot ICON = new ComposableSlot(3);
    /**
     * Picks the branch in both invoke methods; any index above 3 falls to the default branch.
     */
    public final int index;

    public ComposableSlot(int i) {
        this.index = i;
    }

    /**
     * Every branch ends at the same return, so the result is the shared N6.A_2.a value whichever
     * branch ran.
     */
    private final Object invoke(y0.l_2 composer, int i) {
        switch (this.index) {
            case 0:
                // With i = 2 or 6 the check passes and, if D() is true, T() runs and f1_2.b is
                // skipped; with i = 0, 1, 3 or 5 the call always runs.
                if ((i & 3) == 2) {
                    y0.m_2 composerImpl = (y0.m_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                f1_2.b(t0.T_2.a(), o1.f_2.a(2131689871, composer), null, 0L, composer, 0, 12);
                break;
            case 1:
                if ((i & 3) == 2) {
                    y0.m_2 composerImpl2 = (y0.m_2) composer;
                    if (composerImpl2.D()) {
                        composerImpl2.T();
                        break;
                    }
                }
                f1_2.b(t0.o_2.a(), o1.f_2.a(2131689890, composer), null, 0L, composer, 0, 12);
                break;
            case 2:
                if ((i & 3) == 2) {
                    y0.m_2 composerImpl3 = (y0.m_2) composer;
                    if (composerImpl3.D()) {
                        composerImpl3.T();
                        break;
                    }
                }
                f1_2.b(t0.q_2.a(), o1.f_2.a(2131689903, composer), null, 0L, composer, 0, 12);
                break;
            case 3:
                if ((i & 3) == 2) {
                    y0.m_2 composerImpl4 = (y0.m_2) composer;
                    if (composerImpl4.D()) {
                        composerImpl4.T();
                        break;
                    }
                }
                // Same arguments as index 0, so HEADER and ICON behave alike.
                f1_2.b(t0.T_2.a(), o1.f_2.a(2131689871, composer), null, 0L, composer, 0, 12);
                break;
            default:
                if ((i & 3) == 2) {
                    y0.m_2 composerImpl5 = (y0.m_2) composer;
                    if (composerImpl5.D()) {
                        composerImpl5.T();
                        break;
                    }
                }
                // Reached by ACTION (index 4) and repeats index 1's arguments.
                f1_2.b(t0.o_2.a(), o1.f_2.a(2131689890, composer), null, 0L, composer, 0, 12);
                break;
        }
        return N6.A_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case makes the same call; obj2 must be a Number for the unboxing.
        switch (this.index) {
            case 0:
                return invoke((y0.l_2) obj, ((Number) obj2).intValue());
            case 1:
                return invoke((y0.l_2) obj, ((Number) obj2).intValue());
            case 2:
                return invoke((y0.l_2) obj, ((Number) obj2).intValue());
            case 3:
                return invoke((y0.l_2) obj, ((Number) obj2).intValue());
            default:
                return invoke((y0.l_2) obj, ((Number) obj2).intValue());
        }
    }
}
