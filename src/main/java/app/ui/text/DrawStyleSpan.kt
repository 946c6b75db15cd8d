/*
 * Applies a Compose DrawStyle to Android text paint as a character span, so the spanned text is
 * drawn filled or outlined. For Fill, updateDrawState sets FILL. For a Stroke, it sets STROKE with
 * the stroke's width, miter, join and cap. Any other style leaves the paint unchanged.
 */
package app.ui.text

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class DrawStyleSpan(val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return
        // Fill returns early and leaves the width, join, cap and path effect as they already are
        // on the paint.
        if (drawStyle == Fill) {
            paint.style = Paint.Style.FILL
            return
        }
        if (drawStyle is Stroke) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = drawStyle.width
            paint.strokeMiter = drawStyle.miter
            paint.strokeJoin = when (drawStyle.join) {
                StrokeJoin.Bevel -> Paint.Join.BEVEL
                StrokeJoin.Round -> Paint.Join.ROUND
                StrokeJoin.Miter -> Paint.Join.MITER
                else -> {
                    Paint.Join.MITER
                }
            }
            paint.strokeCap = when (drawStyle.cap) {
                StrokeCap.Butt -> Paint.Cap.BUTT
                StrokeCap.Square -> Paint.Cap.SQUARE
                StrokeCap.Round -> Paint.Cap.ROUND
                else -> {
                    Paint.Cap.BUTT
                }
            }
            paint.pathEffect = null // reset pathEffect
        }
    }
}
