/*
 * A function object that returns the wrapped BrushStyle itself each time it is invoked.
 */
package app.brush

internal class BrushSupplier(val brushStyle: BrushStyle) : () -> Any {
     override operator fun invoke() = brushStyle
}
