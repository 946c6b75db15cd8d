/*
 * Translates styled text ranges into Android spans on a Spannable. applyAnnotatedSpans drives the
 * work in three passes. First, ranges whose SpanStyleData sets any of four font fields are merged
 * with the same fields from the TextStyle over each piece between range boundaries, and each piece
 * is handed to an AlphaHelper. Second, every in-bounds SpanStyleData range receives its alpha,
 * color, brush, decoration, size, feature, scale, locale, background, shadow and draw-style spans.
 * Third, only if some range uses sp or em letter spacing, letter-spacing spans are added. The
 * other methods convert text units or attach a single span, always with flag 33.
 */
package ui.text.spans;

import app.locale.LocaleEntry;
import app.locale.PreferencesHolder;

import app.brush.BrushStyle;
import app.brush.DecorationSet;
import app.brush.SkewHolder;
import app.brush.ScaleHolder;

import app.fonts.FontFamilyHolder;
import app.fonts.FontStyleHolder;
import app.fonts.FontWeightHolder;
import app.fonts.SavingsPercents;

import app.function.QuaternaryFunction;

import app.ui.text.DrawStyleSpan;
import app.ui.text.ShaderBrushSpan;

import app.ui.draw.DrawStyleHolder;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import app.text.SpanStyleData;
import app.text.TextStyle;

import app.text.AnnotatedString;
import app.text.SpanRanges;

import app.spans.EmSizeSpan;
import app.spans.LetterSpacingSpan;
import app.spans.ShadowSpan;
import app.spans.SkewXSpan;

import app.spans.AlphaSpan;
import app.spans.FontFeatureSpan;
import app.spans.TextDecorationSpan;

import ui.unit.Density;
import ui.unit.TextUnitType;
import ui.unit.TextUnitValue;

import app.collections.CollectionUtils;

import app.graphics.ColorFilterHolder;
import app.graphics.ColorUtils;
import app.graphics.ShadowValues;
import app.graphics.ShaderBrush;
import app.graphics.Brush;

import app.math.MathUtils;

/**
 * Utility functions for applying platform text spans.
 *
 * Each `apply...` function maps a specific styling attribute to a
 * Spannable span and assigns it to a range.
 */

public abstract class TextSpanUtils {
    // Unit types: 4294967296L is an absolute (sp) unit, 8589934592L a relative (em) unit
    public static final float convertToPx(long textUnit, float fontSize, Density density) {
        // The result is in pixels. Em units scale the given fontSize, so 1.5em with a fontSize of
        // 16 gives 24. Sp units go through density, and any other type gives NaN.
        long type = TextUnitValue.getType(textUnit);
        if (!TextUnitType.isType(type, 4294967296L)) {
            if (TextUnitType.isType(type, 8589934592L)) {
                return fontSize * TextUnitValue.getValue(textUnit);
            }
            return Float.NaN;
        } else if (!(density.getFontScale() > 1.05d)) {
            return density.toPx(textUnit);
        } else {
            long fontSizeSp = density.toSp(fontSize);
            return (TextUnitValue.getValue(textUnit) / TextUnitValue.getValue(fontSizeSp)) * fontSize;
        }
    }

    // A color of 16 is left unset
    public static final void applyForegroundColor(Spannable spannable, long color, int start, int end) {
        if (color != 16) {
            // ColorUtils.toArgb turns the packed color into the int form that ForegroundColorSpan
            // takes.
            applySpan(spannable, new ForegroundColorSpan(ColorUtils.toArgb(color)), start, end);
        }
    }

    public static final void applyFontSize(Spannable spannable, long fontSize, Density density, int start, int end) {
        long type = TextUnitValue.getType(fontSize);
        // Sp becomes an AbsoluteSizeSpan in rounded whole pixels, where false marks the size as
        // pixels rather than dips. Em becomes a RelativeSizeSpan that uses the value as a
        // multiplier, so 2em doubles the size. Other unit types attach nothing.
        if (TextUnitType.isType(type, 4294967296L)) {
            applySpan(spannable, new AbsoluteSizeSpan(MathUtils.roundToInt(density.toPx(fontSize)), false), start, end);
        } else if (TextUnitType.isType(type, 8589934592L)) {
            applySpan(spannable, new RelativeSizeSpan(TextUnitValue.getValue(fontSize)), start, end);
        }
    }

    public static final void applyLocales(Spannable spannable, PreferencesHolder localeList, int start, int end) {
        // A null holder attaches nothing. Otherwise each entry's locale is collected in list
        // order, so the first entry stays the most preferred one in the LocaleList.
        if (localeList != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(localeList, 10));
            for (LocaleEntry entry : (List<LocaleEntry>) localeList.locales) {
                arrayList.add(entry.locale);
            }
            Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
            // An empty locales list still produces a LocaleSpan, which holds an empty LocaleList.
            LocaleList localeList2 = new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length));
            applySpan(spannable, new LocaleSpan(localeList2), start, end);
        }
    }

    /**
     * Every span in this class is attached with flag 33, whether through this helper or through
     * the direct setSpan calls in applyAnnotatedSpans. This helper passes start and end through
     * unchecked.
     */
    public static final void applySpan(Spannable spannable, CharacterStyle characterStyle, int start, int end) {
        spannable.setSpan(characterStyle, start, end, 33);
    }

    public static final void applyAnnotatedSpans(Spannable spannable, TextStyle textStyle, List annotations, Density density, QuaternaryFunction quaternaryFunction) {
        int size = annotations.size();
        ArrayList arrayList = new ArrayList(size);
        Collection collection = annotations;
        int count = collection.size();
        // Only ranges whose style sets at least one of savingsPercents, fontFamilyHolder,
        // fontStyleHolder or fontWeightHolder go into arrayList, and only those pass through the
        // merge step below.
        for (int index = 0; index < count; index++) {
            AnnotatedString.Range range = (AnnotatedString.Range) annotations.get(index);
            Object annotation = range.item;
            if (annotation instanceof SpanStyleData) {
                SpanStyleData spanStyleData = (SpanStyleData) annotation;
                if (spanStyleData.savingsPercents != null || spanStyleData.fontFamilyHolder != null || spanStyleData.fontStyleHolder != null || ((SpanStyleData) annotation).fontWeightHolder != null) {
                    arrayList.add(range);
                }
            }
        }

        // Font attributes of the context style, merged under every span style
        SpanStyleData contextStyle = textStyle.spanStyle;
        SavingsPercents fontWeight = contextStyle.savingsPercents;
        SpanStyleData fontStyle;
        // When the context sets none of the four fields there is no base, and range styles pass
        // through unmerged. Otherwise the base keeps only those four values, with the remaining
        // arguments zero or null.
        if (fontWeight == null && contextStyle.fontFamilyHolder == null && contextStyle.fontStyleHolder == null && contextStyle.fontWeightHolder == null) {
            fontStyle = null;
        } else {
            FontStyleHolder fontStyleHolder = contextStyle.fontStyleHolder;
            FontFamilyHolder fontFamilyHolder = contextStyle.fontFamilyHolder;
            FontWeightHolder fontSynthesis = contextStyle.fontWeightHolder;
            fontStyle = new SpanStyleData(0L, 0L, fontStyleHolder, fontFamilyHolder, fontSynthesis, fontWeight, null, 0L, null, null, null, 0L, null, null, 65475);
        }

        // Each merged style is handed to this helper together with the start and end of the piece
        // it covers.
        AlphaHelper resolveStyle = new AlphaHelper(spannable, quaternaryFunction);
        // Zero selected ranges call nothing. A single range needs no splitting and is sent over
        // its own start and end, merged onto the base when there is one.
        if (arrayList.size() <= 1) {
            if (!arrayList.isEmpty()) {
                SpanStyleData styleData = (SpanStyleData) ((AnnotatedString.Range) arrayList.get(0)).item;
                SpanStyleData merged = fontStyle != null ? fontStyle.merge(styleData) : styleData;
                resolveStyle.invoke(merged, ((AnnotatedString.Range) arrayList.get(0)).start, ((AnnotatedString.Range) arrayList.get(0)).end);
            }
        } else {
            // Split the text at every range boundary and merge the styles covering each piece
            int rangeCount = arrayList.size();
            // boundaries holds all starts in its first half and all ends in its second half, and
            // is then sorted. For example, ranges [0,5) and [3,8) give 0,3,5,8 and the pieces
            // [0,3), [3,5) and [5,8).
            int boundaryCount = rangeCount * 2;
            int[] boundaries = new int[boundaryCount];
            int fillCount = arrayList.size();
            for (int index = 0; index < fillCount; index++) {
                AnnotatedString.Range range = (AnnotatedString.Range) arrayList.get(index);
                boundaries[index] = range.start;
                boundaries[index + rangeCount] = range.end;
            }
            if (boundaryCount > 1) {
                Arrays.sort(boundaries);
            }
            if (boundaryCount == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            int lastBoundary = boundaries[0];
            // Repeated boundary values are skipped, because an equal neighbour leaves lastBoundary
            // unchanged, so no empty piece is produced.
            for (int index = 0; index < boundaryCount; index++) {
                int boundary = boundaries[index];
                if (boundary != lastBoundary) {
                    int mergeCount = arrayList.size();
                    SpanStyleData spanStyle = fontStyle;
                    // The styles of all non-empty ranges that SpanRanges.intersects reports for
                    // the piece are merged onto the base in list order, so a later range is merged
                    // after an earlier one. In the example, the piece [3,5) merges the base, then
                    // [0,5), then [3,8).
                    for (int rangeIndex = 0; rangeIndex < mergeCount; rangeIndex++) {
                        AnnotatedString.Range range = (AnnotatedString.Range) arrayList.get(rangeIndex);
                        int rangeStart = range.start;
                        int rangeEnd = range.end;
                        if (rangeStart != rangeEnd && SpanRanges.intersects(lastBoundary, boundary, rangeStart, rangeEnd)) {
                            SpanStyleData styleData = (SpanStyleData) range.item;
                            if (spanStyle != null) {
                                styleData = spanStyle.merge(styleData);
                            }
                            spanStyle = styleData;
                        }
                    }
                    // A piece with no overlapping range gets the base alone, or nothing when there
                    // is no base.
                    if (spanStyle != null) {
                        resolveStyle.invoke(spanStyle, lastBoundary, boundary);
                    }
                    lastBoundary = boundary;
                }
            }
        }

        // This second pass covers all annotations, not only the selected ones. Ranges that lie
        // outside the text, or whose end is not after their start, are silently skipped here,
        // whereas the merge step applies no bounds check.
        int spanCount = collection.size();
        boolean hasLetterSpacing = false;
        for (int index = 0; index < spanCount; index++) {
            AnnotatedString.Range range = (AnnotatedString.Range) annotations.get(index);
            if (range.item instanceof SpanStyleData) {
                int start = range.start;
                if (start >= 0 && start < spannable.length()) {
                    int end = range.end;
                    if (end > start && end <= spannable.length()) {
                        SpanStyleData spanStyleData = (SpanStyleData) range.item;
                        SkewHolder alpha = spanStyleData.skewHolder;
                        if (alpha != null) {
                            spannable.setSpan(new AlphaSpan(alpha.value), start, end, 33);
                        }
                        BrushStyle textForegroundStyle = spanStyleData.textForegroundStyle;
                        // The plain color goes through applyForegroundColor, so a color of 16 adds
                        // nothing here.
                        applyForegroundColor(spannable, textForegroundStyle.getColor(), start, end);
                        Brush brush = textForegroundStyle.getBrush();
                        float brushAlpha = textForegroundStyle.getAlpha();
                        // A ColorFilterHolder brush adds a second foreground color span over the
                        // same range. Any other non-null brush must be a ShaderBrush and is drawn
                        // with the style's alpha.
                        if (brush != null) {
                            if (brush instanceof ColorFilterHolder) {
                                applyForegroundColor(spannable, ((ColorFilterHolder) brush).color, start, end);
                            } else {
                                spannable.setSpan(new ShaderBrushSpan((ShaderBrush) brush, brushAlpha), start, end, 33);
                            }
                        }
                        DecorationSet textDecoration = spanStyleData.decorations;
                        // One decoration span carries both flags, so a non-null set that contains
                        // neither still attaches a span with both values false.
                        if (textDecoration != null) {
                            boolean underline = textDecoration.contains(DecorationSet.UNDERLINE);
                            boolean lineThrough = textDecoration.contains(DecorationSet.LINE_THROUGH);
                            spannable.setSpan(new TextDecorationSpan(underline, lineThrough), start, end, 33);
                        }
                        applyFontSize(spannable, spanStyleData.fontSize, density, start, end);
                        String fontFeatureSettings = spanStyleData.fontFeatureSettings;
                        if (fontFeatureSettings != null) {
                            spannable.setSpan(new FontFeatureSpan(fontFeatureSettings), start, end, 33);
                        }
                        ScaleHolder textGeometricTransform = spanStyleData.scaleHolder;
                        if (textGeometricTransform != null) {
                            spannable.setSpan(new ScaleXSpan(textGeometricTransform.scaleX), start, end, 33);
                            spannable.setSpan(new SkewXSpan(textGeometricTransform.skewX), start, end, 33);
                        }
                        applyLocales(spannable, spanStyleData.localeList, start, end);
                        long background = spanStyleData.background;
                        // The background follows the same rule as the foreground: a value of 16
                        // attaches no span.
                        if (background != 16) {
                            applySpan(spannable, new BackgroundColorSpan(ColorUtils.toArgb(background)), start, end);
                        }
                        ShadowValues shadow = spanStyleData.shadow;
                        if (shadow != null) {
                            int shadowColor = ColorUtils.toArgb(shadow.color);
                            long offset = shadow.offset;
                            // The offset packs x in the high and y in the low 32 bits
                            float offsetX = Float.intBitsToFloat((int) (offset >> 32));
                            float offsetY = Float.intBitsToFloat((int) (offset & 4294967295L));
                            float blurRadius = shadow.blurRadius;
                            // A zero blur becomes the smallest positive float, so the shadow span
                            // never receives a radius of exactly 0.
                            if (blurRadius == 0.0f) {
                                blurRadius = Float.MIN_VALUE;
                            }
                            spannable.setSpan(new ShadowSpan(offsetX, offsetY, blurRadius, shadowColor), start, end, 33);
                        }
                        DrawStyleHolder textDrawStyle = spanStyleData.drawStyle;
                        if (textDrawStyle != null) {
                            spannable.setSpan(new DrawStyleSpan(textDrawStyle), start, end, 33);
                        }
                        // Letter spacing is not attached in this pass. The flag only records that
                        // some range uses sp or em, so text without either skips the third pass.
                        if (TextUnitType.isType(TextUnitValue.getType(spanStyleData.letterSpacing), 4294967296L) || TextUnitType.isType(TextUnitValue.getType(spanStyleData.letterSpacing), 8589934592L)) {
                            hasLetterSpacing = true;
                        }
                    }
                }
            }
        }
        // The third pass runs after every other span is attached, repeats the same bounds checks,
        // and adds at most one letter-spacing span per qualifying range.
        if (hasLetterSpacing) {
            int letterSpacingCount = collection.size();
            for (int index = 0; index < letterSpacingCount; index++) {
                AnnotatedString.Range range = (AnnotatedString.Range) annotations.get(index);
                AnnotatedString.Annotation annotation = (AnnotatedString.Annotation) range.item;
                if (annotation instanceof SpanStyleData) {
                    int start = range.start;
                    if (start >= 0 && start < spannable.length()) {
                        int end = range.end;
                        if (end > start && end <= spannable.length()) {
                            long letterSpacing = ((SpanStyleData) annotation).letterSpacing;
                            long type = TextUnitValue.getType(letterSpacing);
                            MetricAffectingSpan letterSpacingSpan;
                            // Sp spacing is converted to pixels with density for a
                            // LetterSpacingSpan. Em spacing keeps its raw value in an EmSizeSpan,
                            // so 0.1em passes 0.1. A range with any other unit type gets nothing
                            // even when the flag is set.
                            if (TextUnitType.isType(type, 4294967296L)) {
                                letterSpacingSpan = new LetterSpacingSpan(density.toPx(letterSpacing));
                            } else if (TextUnitType.isType(type, 8589934592L)) {
                                letterSpacingSpan = new EmSizeSpan(TextUnitValue.getValue(letterSpacing));
                            } else {
                                letterSpacingSpan = null;
                            }
                            if (letterSpacingSpan != null) {
                                spannable.setSpan(letterSpacingSpan, start, end, 33);
                            }
                        }
                    }
                }
            }
        }
    }
}
