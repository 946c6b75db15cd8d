/*
 * Disposal result whose dispose does nothing, for effects with no cleanup.
 */
package app.ui.history;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpCallback implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
