/*
 * Draws a single icon whose vector comes from a captured state holder, at a fixed size of 24.
 * Drawing is skipped when the changed bits and the composer say nothing needs redrawing.
 */
package app.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.layout.A_2;

import kotlin.jvm.functions.Function2;

import o1.f_2;

import v0.f1_2;

import y0.P1_2;

import kotlin.Unit;

public final class IconComposable implements Function2 {
    public final P1_2 iconState;

    public IconComposable(P1_2 iconStateHolder) {
        this.iconState = iconStateHolder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ComposerImpl composerImpl;
        // Only when the low two bits of changed are exactly 2 is the composer asked D(); for
        // example, changed 2 gives 2 and may skip, while changed 3 gives 3 and always draws.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer2).D()) {
            composerImpl.T();
        } else {
            // The vector is read from iconState on each draw, so replacing the state value changes
            // the icon on the next composition.
            f1_2.b((ImageVector) iconState.getValue(), f_2.a(2131689686, composer2), A_2.l(Modifier.Companion, 24), 0L, composer2, 384, 8);
        }
        return Unit.INSTANCE;
    }
}
