package app.drawer;

import app.window.WindowSizeCategory;

/**
 * Maps a window size to a category. Width under 600 is Compact. Width of at least 1080 with height
 * of at least 480 is Expanded. Anything else is Medium.
 */
public final class WindowWidthClass implements a7.a_2 {
    public final float widthDp;
    public final float heightDp;

    public WindowWidthClass(float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final Object invoke() {
        WindowSizeCategory category;
        if (Float.compare(widthDp, (float) 600) < 0) {
            category = WindowSizeCategory.Compact;
        } else if (Float.compare(widthDp, (float) 1080) >= 0 && Float.compare(heightDp, (float) 480) >= 0) {
            category = WindowSizeCategory.Expanded;
        } else {
            category = WindowSizeCategory.Medium;
        }

        return category;
    }
}
