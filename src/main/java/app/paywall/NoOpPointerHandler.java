/*
 * Shared singleton pointer-input handler whose invoke ignores its scope and continuation and
 * returns N6.A_2.a at once, so no pointer event is read.
 */
package app.paywall;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(d1.I_2 pointerInputScope, R6.d_2 continuation) {
        return N6.A_2.a;
    }
}
