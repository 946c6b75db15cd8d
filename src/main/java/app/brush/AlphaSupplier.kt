/*
 * Wraps a BrushStyle so that calling the instance returns that style's alpha, boxed as Any.
 */
package app.brush

internal class AlphaSupplier(val brushStyle: BrushStyle) :
    () -> Any {
     override operator fun invoke(): Any = brushStyle.alpha
}
