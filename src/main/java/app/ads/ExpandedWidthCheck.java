/*
 * Reports, as a boxed Boolean, whether a stored width is greater than 400.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class ExpandedWidthCheck implements Function0 {
    public final float widthDp;

    public ExpandedWidthCheck(float widthDp) {
        this.widthDp = widthDp;
    }

    @Override
    public final Object invoke() {
        // Strict comparison: 400 gives false and 400.5 gives true; Float.compare orders NaN above
        // every value, so NaN gives true.
        return Float.compare(this.widthDp, (float)400) > 0;
    }
}
