/*
 * Maps a width and height in dp to a SheetState. Width below 600 gives Compact, and width of at
 * least 1080 with height of at least 480 gives Expanded. Anything else gives Medium.
 */
package app.drawer;

import app.sheet.SheetState;

public final class WindowWidthClass implements kotlin.jvm.functions.Function0<SheetState> {
    public final float widthDp;
    public final float heightDp;

    public WindowWidthClass(float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final SheetState invoke() {
        SheetState category;
        if (Float.compare(widthDp, (float) 600) < 0) {
            category = SheetState.Compact;
        } else if (Float.compare(widthDp, (float) 1080) >= 0 && Float.compare(heightDp, (float) 480) >= 0) {
            category = SheetState.Expanded;
        } else {
            category = SheetState.Medium;
        }

        return category;
    }
}
