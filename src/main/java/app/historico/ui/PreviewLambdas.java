/*
 * One class serves six lambdas, and the index given at construction picks which one runs; the
 * shared instances first through sixth hold indexes 0 to 5. invoke casts its first argument to
 * y0.l_2. When the low two bits of flags equal 2 and the composer's D() is true, it calls T() and
 * returns without drawing. Otherwise it calls v0.f1_2.b with a t0 value and the result of o1.f_2.a
 * on a fixed id.
 */
package app.historico.ui;

public final class PreviewLambdas implements a7.e_2 {
    public static final PreviewLambdas first = new PreviewLambdas(0);
    public static final PreviewLambdas second = new PreviewLambdas(1);
    public static final PreviewLambdas third = new PreviewLambdas(2);
    public static final PreviewLambdas fourth = new PreviewLambdas(3);
    public static final PreviewLambdas fifth = new PreviewLambdas(4);
    public static final PreviewLambdas sixth = new PreviewLambdas(5);
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 4 takes the default branch, so
     * index 5 and out-of-range values behave alike.
     */
    public final int index;

    public PreviewLambdas(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composerArg, Object flags) {
        // Throws ClassCastException if the argument is not a y0.l_2. Each branch also casts it to
        // y0.m_2.
        y0.l_2 composer = (y0.l_2) composerArg;

        switch (index) {
            case 0: {
                // Example: flags 6 gives 6 & 3 = 2, so D() is checked. Flags 7 gives 3, so drawing
                // always goes ahead.
                if ((((Number) flags).intValue() & 0x3) == 2) {
                    if (((y0.m_2) composer).D()) {
                        ((y0.m_2) composer).T();
                        return N6.A_2.a;
                    }
                }
                // Uses the same t0.q_2 value as case 3, but with a different id.
                v0.f1_2.b(t0.q_2.a(), o1.f_2.a(2131689593, composer), null, 0L, composer, 0, 12);
                return N6.A_2.a;
            }
            case 1: {
                if ((((Number) flags).intValue() & 0x3) == 2) {
                    if (((y0.m_2) composer).D()) {
                        ((y0.m_2) composer).T();
                        return N6.A_2.a;
                    }
                }
                v0.f1_2.b(t0.T_2.a(), o1.f_2.a(2131689871, composer), null, 0L, composer, 0, 12);
                return N6.A_2.a;
            }
            case 2: {
                if ((((Number) flags).intValue() & 0x3) == 2) {
                    if (((y0.m_2) composer).D()) {
                        ((y0.m_2) composer).T();
                        return N6.A_2.a;
                    }
                }
                v0.f1_2.b(t0.o_2.a(), o1.f_2.a(2131689890, composer), null, 0L, composer, 0, 12);
                return N6.A_2.a;
            }
            case 3: {
                if ((((Number) flags).intValue() & 0x3) == 2) {
                    if (((y0.m_2) composer).D()) {
                        ((y0.m_2) composer).T();
                        return N6.A_2.a;
                    }
                }
                v0.f1_2.b(t0.q_2.a(), o1.f_2.a(2131689903, composer), null, 0L, composer, 0, 12);
                return N6.A_2.a;
            }
            case 4: {
                if ((((Number) flags).intValue() & 0x3) == 2) {
                    if (((y0.m_2) composer).D()) {
                        ((y0.m_2) composer).T();
                        return N6.A_2.a;
                    }
                }
                // Makes exactly the same call as case 1.
                v0.f1_2.b(t0.T_2.a(), o1.f_2.a(2131689871, composer), null, 0L, composer, 0, 12);
                return N6.A_2.a;
            }
            // Reached for index 5 (sixth) and for any other unlisted index. It makes the same call
            // as case 2.
            default: {
                if ((((Number) flags).intValue() & 0x3) == 2) {
                    if (((y0.m_2) composer).D()) {
                        ((y0.m_2) composer).T();
                        return N6.A_2.a;
                    }
                }
                v0.f1_2.b(t0.o_2.a(), o1.f_2.a(2131689890, composer), null, 0L, composer, 0, 12);
                return N6.A_2.a;
            }
        }
    }
}
