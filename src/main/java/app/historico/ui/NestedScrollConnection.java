package app.historico.ui;

public final class NestedScrollConnection implements c1.a_2 {
    public final float maxOffset;
    public final e0.K_2 state;
    public final boolean locked;
    public final y0.p0_2 offset;

    public NestedScrollConnection(boolean locked, e0.K_2 state, float maxOffset, y0.p0_2 offset) {
        this.locked = locked;
        this.state = state;
        this.maxOffset = maxOffset;
        this.offset = offset;
    }

    @Override
    public final long P(int source, long available) {
        if (!this.locked && this.state.d()) {
            // The low 32 bits of available hold y as float bits.
            float deltaY = Float.intBitsToFloat((int)(4294967295L & available));
            y0.v1_2 offsetValue = (y0.v1_2)this.offset;
            // Clamped to [-maxOffset, 0]. For example, offset -10 with delta -30 and maxOffset 24
            // gives -24.
            offsetValue.j(I7.b_2.w(offsetValue.i() + deltaY, -this.maxOffset, 0.0F));
        }
        // Always returns zero, whatever was applied to offset.
        return 0L;
    }
}
