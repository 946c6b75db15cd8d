/*
 * Sets a paint's alpha from a 0 to 1 float. NaN leaves the paint untouched. Other values are
 * clamped to 0..1 and scaled to 0..255 with rounding, so 0.5 becomes 128.
 */
package text;

import android.text.TextPaint;

public abstract class AlphaUtils {
    public static final void applyAlpha(TextPaint textPaint, float alpha) {
        if (Float.isNaN(alpha)) {
            return;
        }
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        textPaint.setAlpha(Math.round(alpha * 255));
    }
}
