/*
 * Content lambda that, unless the skip check passes, calls v0.f1_2.b with a first argument picked
 * by darkTheme.
 */
package app.subscription;

public final class ThemedContentLambda implements a7.e_2 {
    public final boolean darkTheme;

    public ThemedContentLambda(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        y0.l_2 composer = (y0.l_2) obj;
        y0.m_2 composerImpl = (y0.m_2) composer;
        // nothing changed and skipping is allowed: skip this group
        if ((((Number) i).intValue() & 3) == 2 && composerImpl.D()) {
            composerImpl.T();
        } else {
            // true selects t0.h_2.a() and false selects t0.g_2.a(); every other argument is the
            // same in both cases.
            v0.f1_2.b(this.darkTheme ? t0.h_2.a() : t0.g_2.a(), o1.f_2.a(2131690023, composer), null, 0L, composer, 0, 12);
        }
        return N6.A_2.a;
    }
}
