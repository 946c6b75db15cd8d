package app.subscription;

public final class ResetStateAction implements a7.a_2 {
    public final y0.s0_2 flag;
    public final y0.q0_2 state;
    public final int mode;

    /**
     * Argument order picks the mode: (flag, int) gives 0, (int, flag) gives 1.
     */
    public ResetStateAction(y0.s0_2 flagState, y0.q0_2 intState) {
        this.mode = 0;
        this.flag = flagState;
        this.state = intState;
    }

    public ResetStateAction(y0.q0_2 intState, y0.s0_2 flagState) {
        this.mode = 1;
        this.state = intState;
        this.flag = flagState;
    }

    @Override
    public final Object invoke() {
        N6.A_2 unit = N6.A_2.a;
        switch (this.mode) {
            case 0:
                // Mode 0 clears flag to FALSE before setting -1. Mode 1 sets -1 first, then flag
                // to null.
                this.flag.setValue(Boolean.FALSE);
                ((y0.w1_2) this.state).j(-1);
                return unit;
            default:
                ((y0.w1_2) this.state).j(-1);
                this.flag.setValue(null);
                return unit;
        }
    }
}
