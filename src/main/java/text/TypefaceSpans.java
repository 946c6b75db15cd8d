/*
 * Builds a TypefaceSpan straight from a Typeface object instead of a font family name.
 */
package text;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

abstract class TypefaceSpans {
    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
