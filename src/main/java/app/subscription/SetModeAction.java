/*
 * Synchronous action that stores the captured mode in an int state and sets a boolean state to
 * whether that mode is 3.
 */
package app.subscription;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

// Action that sets the mode and flags whether it is mode 3
public final class SetModeAction implements Function0<Object> {
    public final int mode;
    public final MutableIntState modeState;
    public final MutableState modeThreeSelected;

    public SetModeAction(int i, MutableIntState mutableIntState, MutableState mutableState) {
        this.mode = i;
        this.modeState = mutableIntState;
        this.modeThreeSelected = mutableState;
    }

    @Override
    public final Object invoke() {
        this.modeState.setIntValue(this.mode);
        // Both writes happen on every call: mode 2 writes false and mode 3 writes true, even when
        // the states already hold those values.
        this.modeThreeSelected.setValue(Boolean.valueOf(this.mode == 3));
        return Unit.INSTANCE;
    }
}
