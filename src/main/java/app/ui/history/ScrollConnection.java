/*
 * Implements P, which acts only when enabled is false and canScroll.d() returns true. It then
 * passes state.i() plus the float from j, with -maxOffset and 0, to I7.b_2.w and stores the result
 * through state.j. P always returns 0.
 */
package app.ui.history;

import y0.p0_2;
import y0.v1_2;

public final class ScrollConnection implements c1.a_2 {
    public final e0.K_2 canScroll;
    public final boolean enabled;
    public final float maxOffset;
    public final p0_2 state;

    public ScrollConnection(boolean z, e0.K_2 scrollState, float f, p0_2 floatStateHolder) {
        this.enabled = z;
        this.canScroll = scrollState;
        this.maxOffset = f;
        this.state = floatStateHolder;
    }

    @Override
    public final long P(int i, long j) {
        if (!this.enabled && this.canScroll.d()) {
            // Float packed in the low 32 bits
            float f = Float.intBitsToFloat((int) (j & 4294967295L));
            v1_2 floatValue = (v1_2) this.state;
            floatValue.j(I7.b_2.w(floatValue.i() + f, -this.maxOffset, 0.0f));
        }
        return 0;
    }
}
