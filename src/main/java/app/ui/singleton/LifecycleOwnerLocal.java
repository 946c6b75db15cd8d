/*
 * Defines a composition local whose default comes from EmptyCallback.INSTANCE, and a reader that
 * resolves a j0_2 owner from it inside keyed composer calls.
 */
package app.ui.singleton;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.j0_2;

import y0.C_2;
import y0.T_2;
import y0.l_2;
import y0.m_2;

public abstract class LifecycleOwnerLocal {
    public static final T_2 LocalLifecycleOwner = C_2.c(EmptyCallback.INSTANCE);

    // Falls back to the owner found from the current view when none is provided.
    public static j0_2 currentLifecycleOwner(l_2 composer) {
        j0_2 owner;
        m_2 composerImpl = (m_2) composer;
        // Each Z call here is matched by a q(false). The outer pair wraps the whole read, and the
        // inner pair with 1382572291 happens only on the fallback path. Any early return added
        // here must keep the calls matched.
        composerImpl.Z(-584162872);
        j0_2 providedOwner = (j0_2) composerImpl.k(LocalLifecycleOwner);
        if (providedOwner == null) {
            composerImpl.Z(1382572291);
            owner = Y_2.g((View) composerImpl.k(AndroidCompositionLocals_androidKt.f_3));
            composerImpl.q(false);
        } else {
            owner = providedOwner;
        }
        composerImpl.q(false);
        return owner;
    }
}
