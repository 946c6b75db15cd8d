package text;

import y0.A1_2;
import y0.P1_2;
import y0.s0_2;

final class StateHolder implements StateSource {
    public P1_2 state;

    public StateHolder() {
    }

    // Returns a fixed true state when ready, else a state that the observer updates later.
    public final P1_2 resolveState() {
        r2.h_2 instance = r2.h_2.a();
        P1_2 result;
        // Any value other than 1 registers an observer instead.
        if (instance.c() == 1) {
            result = new ConstantState(true);
        } else {
            // Starts false; only the observer registered next sets it true.
            s0_2 trackingState = A1_2.g(Boolean.FALSE);
            instance.h(new StateObserver(trackingState, this));
            result = trackingState;
        }
        return result;
    }
}
