/*
 * Emits content for the ImageResult held in adState, branching on its ordinal like
 * AdLoadingContent but without a semantics lambda. Ordinal 0 passes a modifier built from 16
 * through A_2.d and A_2.o to O2_2.b together with the q field of i1_2.a. Ordinals 1 and 2 pass
 * K_2.a() and a string resolved from one resource id to f1_2.b; larger ordinals throw u_2.
 */
package app.ads;

import N6.Unit;

import S3.ImageResult;

import C5.u_2;

import app.function.Function2;

import o1.f_2;

import t0.K_2;

import v0.O2_2;
import v0.f1_2;
import v0.i1_2;

import y0.Composer;
import y0.ComposerImpl;
import y0.s0_2;

public final class AdStateContent implements Function2 {
    public final s0_2 adState;

    public AdStateContent(s0_2 adState) {
        this.adState = adState;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ComposerImpl composerImpl;
        // skip when the inputs are unchanged and the composer allows skipping
        if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).D()) {
            composerImpl.T();
        } else {
            // Tested in order 0, 1, 2, so each ordinal reaches exactly one branch.
            int state = ((ImageResult) adState.getValue()).ordinal();
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        composerImpl = (ComposerImpl) composer;
                        composerImpl.Y(198946349);
                        composerImpl.q(false);
                        // Only ordinals above 2 reach this, after Y and q(false) have run.
                        throw new u_2(false);
                    } else {
                        composerImpl = (ComposerImpl) composer;
                        composerImpl.Y(1872956386);
                        // Same call as ordinal 1; only the Y key before it differs.
                        f1_2.b(K_2.a(), f_2.a(2131689870, composerImpl), null, 0L, composerImpl, 0, 12);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl = (ComposerImpl) composer;
                    composerImpl.Y(1872407810);
                    f1_2.b(K_2.a(), f_2.a(2131689870, composerImpl), null, 0L, composerImpl, 0, 12);
                    composerImpl.q(false);
                }
            } else {
                composerImpl = (ComposerImpl) composer;
                composerImpl.Y(1872628685);
                androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.a;
                int size = 16;
                O2_2.b(androidx.compose.foundation.layout.A_2.o(androidx.compose.foundation.layout.A_2.d(modifierCompanion, (float)size), (float)size), i1_2.a(composerImpl).q, 2, 0L, 0, composerImpl, 390, 24);
                composerImpl.q(false);
            }
        }

        return Unit.INSTANCE;
    }
}
