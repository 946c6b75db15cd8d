package text;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Holds one shared span that can be reused across texts.
 */
public abstract class EmptySpans {
    // A style that leaves the paint unchanged.
    public static final CharacterStyle EMPTY_STYLE = new CharacterStyle() {
        @Override // android.text.style.CharacterStyle
        public final void updateDrawState(TextPaint textPaint) {
        }
    };
}
