/*
 * Renders five small pieces of composable content from one class, with the int index choosing
 * which body invoke runs. Five shared instances, indexes 0 to 4, are exposed as static fields and
 * wrapped elsewhere in f_2 holders. Every body casts its arguments, tests the low two bits of the
 * second, and then either calls T() or emits content, always returning Unit.INSTANCE.
 */
package app.ads;

import N6.Unit;

import app.function.Function2;

import o1.f_2;

import v0.P4_2;
import v0.f1_2;
import v0.i1_2;

import y0.Composer;
import y0.ComposerImpl;

public final class AdComposableLambda implements Function2 {
    public static final AdComposableLambda titleLambda = new AdComposableLambda(0);
    public static final AdComposableLambda iconLambda = new AdComposableLambda(1);
    public static final AdComposableLambda messageLambda = new AdComposableLambda(2);
    public static final AdComposableLambda buttonLambda = new AdComposableLambda(3);
    public static final AdComposableLambda footerLambda = new AdComposableLambda(4);
    /**
     * Fixed at construction; any value other than 1, 2 or 3 runs the same body as index 0.
     */
    public final int index;

    public AdComposableLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer;
        int flags;
        ComposerImpl composerImpl;
        switch (this.index) {
            case 0:
                composer = (Composer) value;
                flags = ((Number) changed).intValue();
                // The cast to ComposerImpl happens only when the low two bits equal 2, because &&
                // short-circuits; for example flags 6 gives 6 & 3 = 2 and reaches D(), while flags
                // 3 goes straight to the else branch.
                if ((flags & 3) == 2 && (composerImpl = (ComposerImpl)composer).D()) {
                    composerImpl.T();
                } else {
                    // Index 0 passes r0.c_2.a(), a string resolved by f_2.a from a resource id,
                    // and the u field of i1_2.a(composer).
                    f1_2.b(r0.c_2.a(), f_2.a(2131689970, composer), null, i1_2.a(composer).u, composer, 0, 4);
                }

                return Unit.INSTANCE;
            case 1:
                composer = (Composer) value;
                flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && (composerImpl = (ComposerImpl)composer).D()) {
                    composerImpl.T();
                } else {
                    f1_2.b(r0.b_2.a(), null, null, 0L, composer, 48, 12);
                }

                return Unit.INSTANCE;
            case 2:
                composer = (Composer) value;
                flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && (composerImpl = (ComposerImpl)composer).D()) {
                    composerImpl.T();
                } else {
                    // Indexes 2 and 3 differ only in the resource id handed to f_2.a; every other
                    // P4_2.b argument is the same.
                    P4_2.b(f_2.a(2131689679, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            case 3:
                composer = (Composer) value;
                flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && (composerImpl = (ComposerImpl)composer).D()) {
                    composerImpl.T();
                } else {
                    P4_2.b(f_2.a(2131690084, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return Unit.INSTANCE;
            // footerLambda, index 4, lands here and so emits exactly what index 0 does.
            default:
                composer = (Composer) value;
                flags = ((Number) changed).intValue();
                if ((flags & 3) == 2 && (composerImpl = (ComposerImpl)composer).D()) {
                    composerImpl.T();
                } else {
                    f1_2.b(r0.c_2.a(), f_2.a(2131689970, composer), null, i1_2.a(composer).u, composer, 0, 4);
                }

                return Unit.INSTANCE;
        }
    }
}
