/*
 * Callbacks for StateHolder. a() resets the holder to the shared false state. b() sets the
 * tracking state to true and gives the holder a fixed true state, so both earlier and later
 * readers see true.
 */
package text;

import y0.s0_2;
import y0.y1_2;

public final class StateObserver extends r2.f_2 {
    public final StateHolder holder;
    public final s0_2 trackingState;

    public StateObserver(s0_2 trackingState, StateHolder holder) {
        this.trackingState = trackingState;
        this.holder = holder;
    }

    @Override
    public final void a() {
        ConstantState constantState = InitialState.FALSE_STATE;
        this.holder.state = constantState;
    }

    @Override
    public final void b() {
        ((y1_2) this.trackingState).setValue(Boolean.TRUE);
        this.holder.state = new ConstantState(true);
    }
}
