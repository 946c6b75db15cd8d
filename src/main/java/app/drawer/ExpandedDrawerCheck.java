package app.drawer;

import app.window.WindowSizeCategory;
import y0.P1_2;

public final class ExpandedDrawerCheck implements a7.a_2 {
    public final float heightDp;
    public final P1_2 windowSizeState;

    public ExpandedDrawerCheck(float heightDp, P1_2 windowSizeState) {
        this.heightDp = heightDp;
        this.windowSizeState = windowSizeState;
    }

    @Override
    public final Object invoke() {
        // Height must be strictly above 480, so an Expanded window exactly 480 tall yields false.
        return (WindowSizeCategory) this.windowSizeState.getValue() == WindowSizeCategory.Expanded
                && Float.compare(heightDp, (float) 480) > 0;
    }
}
