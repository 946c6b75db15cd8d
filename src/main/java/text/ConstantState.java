/*
 * Read-only P1_2 whose value never changes; each read boxes the stored boolean.
 */
package text;

import y0.P1_2;

final class ConstantState implements P1_2<Boolean> {
    public final boolean value;

    public ConstantState(boolean value) {
        this.value = value;
    }

    @Override
    public final Boolean getValue() {
        return Boolean.valueOf(this.value);
    }
}
