package app.subscription;

import app.function.NullaryFunction;

import app.runtime.IntStateHolder;
import app.runtime.IntValue;
import app.runtime.MutableState;

import kotlin.Unit;

// Action that sets the mode and flags whether it is mode 3
public final class SetModeAction implements NullaryFunction {
    public final int mode;
    public final IntStateHolder modeState;
    public final MutableState modeThreeSelected;

    public SetModeAction(int i, IntStateHolder mutableIntState, MutableState mutableState) {
        this.mode = i;
        this.modeState = mutableIntState;
        this.modeThreeSelected = mutableState;
    }

    @Override
    public final Object invoke() {
        ((IntValue) this.modeState).set(this.mode);
        // The flag is written on every call, so choosing any mode other than 3 clears it again.
        this.modeThreeSelected.setValue(Boolean.valueOf(this.mode == 3));
        return Unit.INSTANCE;
    }
}
