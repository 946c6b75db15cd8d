/*
 * Zero-argument callback that resets a MutableState flag and sets a MutableIntState to -1, with
 * the mode chosen by which constructor is used.
 */
package app.subscription;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class ResetStateAction implements Function0<Object> {
    public final MutableState flag;
    public final MutableIntState state;
    public final int mode;

    public ResetStateAction(MutableState flagState, MutableIntState intState) {
        this.mode = 0;
        this.flag = flagState;
        this.state = intState;
    }

    /**
     * Same parameters in swapped order; putting the int state first selects mode 1.
     */
    public ResetStateAction(MutableIntState intState, MutableState flagState) {
        this.mode = 1;
        this.state = intState;
        this.flag = flagState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                this.state.setIntValue(-1);
                return unit;
            default:
                this.state.setIntValue(-1);
                // Mode 1 clears the flag to null rather than false, and writes the int state
                // first.
                this.flag.setValue(null);
                return unit;
        }
    }
}
