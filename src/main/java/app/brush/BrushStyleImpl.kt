/*
 * Implements BrushStyle over a ShaderBrush and an alpha: brush returns the shader brush, size
 * always reports Color.unspecified, and toString prints both values.
 */
package app.brush

import graphics.Brush
import graphics.Color
import graphics.ShaderBrush

internal data class BrushStyleImpl(val value: ShaderBrush, override val alpha: Float) : BrushStyle {
    override val size: Long
        get() = Color.unspecified
    override val brush: Brush
        get() = value

    override fun toString(): String = "BrushStyle(value=$value, alpha=$alpha)"
}
