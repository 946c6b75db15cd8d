/*
 * Returns true only when the state holds SheetState.Expanded and heightDp is strictly above 480. A
 * height of exactly 480 gives false, while 481 gives true.
 */
package app.drawer;

import app.sheet.SheetState;
import androidx.compose.runtime.State;

public final class ExpandedDrawerCheck implements kotlin.jvm.functions.Function0<Boolean> {
    public final float heightDp;
    public final State windowSizeState;

    public ExpandedDrawerCheck(float heightDp, State windowSizeState) {
        this.heightDp = heightDp;
        this.windowSizeState = windowSizeState;
    }

    @Override
    public final Boolean invoke() {
        return (SheetState) this.windowSizeState.getValue() == SheetState.Expanded
                && Float.compare(heightDp, (float) 480) > 0;
    }
}
