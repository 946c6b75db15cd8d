/*
 * Starts pointer input handling by giving the pointer scope, plus a ValueAnimationAction over the
 * three shared states, to x0_2.d.
 */
package app.main;

import a0.x0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import y0.p0_2;

public final class PointerInputLauncher implements PointerInputEventHandler {
    public final p0_2 scaleValue;
    public final p0_2 xValue;
    public final p0_2 yValue;

    public PointerInputLauncher(p0_2 scaleValue, p0_2 xValue, p0_2 yValue) {
        this.scaleValue = scaleValue;
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final Object invoke(d1.I_2 pointerInputScope, R6.d_2 continuation) {
        Object result = x0_2.d(pointerInputScope, new ValueAnimationAction(this.scaleValue, this.xValue, this.yValue), continuation);
        // S6.a_2.COROUTINE_SUSPENDED is passed back as is; any other result is replaced by
        // N6.A_2.a.
        return result == S6.a_2.COROUTINE_SUSPENDED ? result : N6.A_2.a;
    }
}
