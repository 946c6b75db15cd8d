/*
 * Emits content for the current ImageResult held in adState, picking a branch by the enum's
 * ordinal. Ordinal 0 builds a modifier from a size of 16 through two A_2 calls, combines it via
 * n_2.a with a SemanticsDescriptionLambda kept across passes, and hands it to O2_2.b with the q
 * field of i1_2.a. Ordinals 1 and 2 both pass K_2.a() to f1_2.b. Each branch opens with Y and its
 * own int key and ends with q(false).
 */
package app.ads;

import android.content.Context;

import app.subscription.SemanticsDescriptionLambda;

import N6.Unit;

import S3.ImageResult;

import C5.u_2;

import app.function.Function1;
import app.function.Function2;

import q1.n_2;

import t0.K_2;

import v0.O2_2;
import v0.f1_2;
import v0.i1_2;

import y0.Composer;
import y0.ComposerImpl;
import y0.s0_2;

public final class AdLoadingContent implements Function2 {
    public final Context context;
    public final s0_2 adState;

    public AdLoadingContent(Context context, s0_2 adState) {
        this.context = context;
        this.adState = adState;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ComposerImpl composerImpl;
        int state;
        // skip when the inputs are unchanged and the composer allows skipping
        if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).D()) {
            composerImpl.T();
        } else {
            // Branches test 0, 1 and 2 in turn, so each ordinal reaches exactly one of them.
            state = ((ImageResult) adState.getValue()).ordinal();
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        composerImpl = (ComposerImpl) composer;
                        composerImpl.Y(1782432667);
                        composerImpl.q(false);
                        // Reached for any ordinal above 2, after the Y and q(false) calls.
                        throw new u_2(false);
                    } else {
                        composerImpl = (ComposerImpl) composer;
                        composerImpl.Y(-578453261);
                        // Identical to the ordinal 1 call; only the Y key before it differs.
                        f1_2.b(K_2.a(), null, null, 0L, composerImpl, 48, 12);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl = (ComposerImpl) composer;
                    composerImpl.Y(-579127821);
                    f1_2.b(K_2.a(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.q(false);
                }
            } else {
                composerImpl = (ComposerImpl) composer;
                composerImpl.Y(-578938349);
                androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.a;
                int size = 16;
                // The same 16 goes to both A_2.d and A_2.o.
                androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.A_2.o(androidx.compose.foundation.layout.A_2.d(modifierCompanion, (float)size), (float)size);
                composerImpl.Y(1782445857);
                Context context = this.context;
                boolean contextChanged = composerImpl.i(context);
                Object remembered = composerImpl.N();
                // remember the semantics lambda until the context changes
                if (contextChanged || remembered == Composer.a_2.a) {
                    remembered = new SemanticsDescriptionLambda(context, 3);
                    composerImpl.j0(remembered);
                }

                Function1 semantics = (Function1) remembered;
                // Pairs with Y(1782445857) around the remember step; the q(false) after O2_2.b
                // pairs with the branch key.
                composerImpl.q(false);
                O2_2.b(n_2.a(modifier, false, semantics), i1_2.a(composerImpl).q, 2, 0L, 0, composerImpl, 384, 24);
                composerImpl.q(false);
            }
        }

        return Unit.INSTANCE;
    }
}
