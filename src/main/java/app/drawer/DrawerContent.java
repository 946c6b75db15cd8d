/*
 * Composable body that picks what to emit from the ordinal of the value held in windowSizeState,
 * cast to ImageResult. Ordinal 0 passes a modifier carrying a remembered
 * SemanticsDescriptionLambda for the context to O2_2.b. Ordinals 1 and 2 make the same f1_2.b call
 * under different group keys. Any other ordinal throws.
 */
package app.drawer;

import android.content.Context;
import app.image.ImageResult;
import app.subscription.SemanticsDescriptionLambda;
import v0.O2_2;
import v0.f1_2;
import v0.i1_2;
import y0.s0_2;

public final class DrawerContent implements a7.e_2 {
    public final Context context;
    public final s0_2 windowSizeState;

    public DrawerContent(Context context, s0_2 windowSizeState) {
        this.context = context;
        this.windowSizeState = windowSizeState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.l_2 composer = (y0.l_2) composerArg;
        // Recompose unless nothing changed and the composer may skip
        if ((((Number) changedArg).intValue() & 3) != 2 || !((y0.m_2) composer).D()) {
            y0.m_2 impl = (y0.m_2) composer;
            // Each case opens with Y(key) and closes with q(false). Case 0 nests a second pair
            // around the remembered value, so keep both pairs balanced when editing a branch.
            switch (((ImageResult) windowSizeState.getValue()).ordinal()) {
                case 0: {
                    impl.Y(-817898151);
                    androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.a;
                    float spacing = 16;
                    androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.A_2.o(
                            androidx.compose.foundation.layout.A_2.d(modifierCompanion, spacing), spacing);
                    impl.Y(389264155);
                    // The lambda is rebuilt and handed to j0 only when i(context) returns true or
                    // N() returns the y0.l_2.a_2.a marker. In every other pass, the object N()
                    // returns is used as it is.
                    boolean changed = impl.i(context);
                    Object remembered = impl.N();
                    if (changed || remembered == y0.l_2.a_2.a) {
                        remembered = new SemanticsDescriptionLambda(context, 2);
                        impl.j0(remembered);
                    }
                    a7.c_2 semantics = (a7.c_2) remembered;
                    impl.q(false);
                    O2_2.b(q1.n_2.a(modifier, false, semantics), i1_2.a(impl).q, 2, 0L, 0, impl, 384, 24);
                    impl.q(false);
                    break;
                }
                case 1:
                    impl.Y(-818088615);
                    f1_2.b(t0.K_2.a(), null, null, 0L, impl, 48, 12);
                    impl.q(false);
                    break;
                case 2:
                    impl.Y(-817382311);
                    f1_2.b(t0.K_2.a(), null, null, 0L, impl, 48, 12);
                    impl.q(false);
                    break;
                // An ordinal above 2 still closes its group with q(false) before throwing C5.u_2,
                // so the Y/q pairing holds on this path too.
                default:
                    impl.Y(389250965);
                    impl.q(false);
                    throw new C5.u_2(false);
            }

            return N6.A_2.a;
        } else {
            ((y0.m_2) composer).T();
            return N6.A_2.a;
        }
    }
}
