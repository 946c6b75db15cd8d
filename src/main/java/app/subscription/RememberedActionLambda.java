/*
 * Content lambda that, unless its skip check passes, calls v0.f1_2.b and then hands a
 * ConditionalInvokeCoroutine, keyed on the boxed enabled flag, to y0.V_2.e. The coroutine object
 * is cached in the slot read by N() and rebuilt only when enabled or the action differs from the
 * last pass.
 */
package app.subscription;

public final class RememberedActionLambda implements a7.e_2 {
    public final boolean enabled;
    public final a7.c_2 onAction;

    public RememberedActionLambda(a7.c_2 action, boolean enabled) {
        this.enabled = enabled;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        y0.l_2 composer = (y0.l_2) obj;
        y0.m_2 composerImpl = (y0.m_2) composer;
        if ((((Number) i).intValue() & 3) == 2 && composerImpl.D()) {
            composerImpl.T();
        } else {
            v0.f1_2.b(t0.q_2.a(), o1.f_2.a(2131689905, composer), null, 0L, composer, 0, 12);
            Boolean key = Boolean.valueOf(this.enabled);
            a7.c_2 action = this.onAction;
            composerImpl.Y(1243503205);
            // Single | keeps both h and i evaluated on every pass, so neither check is skipped.
            boolean changed = composerImpl.h(this.enabled) | composerImpl.i(action);
            Object effect = composerImpl.N();
            // create the effect again only when its inputs changed
            if (changed || effect == y0.l_2.a_2.a) {
                effect = new ConditionalInvokeCoroutine(this.enabled, action, null);
                composerImpl.j0(effect);
            }
            composerImpl.q(false);
            y0.V_2.e((a7.e_2) effect, key, composerImpl);
        }
        return N6.A_2.a;
    }
}
